/*
 * Multi-type list of courseware history entries. The constructor maps the data item type to the
 * entry row layout and the date item type to the date header layout, and binding writes no content
 * into either.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.HistoryCoursewareBean;

import java.util.List;

public class HistoryCoursewareAdapter extends BaseMultiItemQuickAdapter<HistoryCoursewareBean, BaseViewHolder> {

    public HistoryCoursewareAdapter(List<HistoryCoursewareBean> data) {
        super(data);
        addItemType(HistoryCoursewareBean.DATA, R.layout.layout_courseware_history_item);
        addItemType(HistoryCoursewareBean.DATE, R.layout.layout_courseware_history_date_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCoursewareBean item) {


    }


}
