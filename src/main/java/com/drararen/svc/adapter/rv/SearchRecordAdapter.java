/*
 * Backs a search-history list with the given row layout. Its convert is empty, so rows show the
 * inflated layout unchanged.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.model.SearchRecordBean;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<SearchRecordBean, BaseViewHolder> {



    public SearchRecordAdapter(int layoutResId, List<SearchRecordBean> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing from the record bean is written to the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, SearchRecordBean item) {

    }
}
