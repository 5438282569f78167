/*
 * Backs a score list with the given row layout. Its convert is empty, so each row shows the layout
 * exactly as inflated.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.model.MusicScoreListBean;

import java.util.List;

public class MusicScoreListAdapter extends BaseQuickAdapter<MusicScoreListBean, BaseViewHolder> {

    public MusicScoreListAdapter(int layoutResId, List<MusicScoreListBean> data){
        super(layoutResId,data);
    }
    /**
     * No field of the bean is written to the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, MusicScoreListBean bean) {

    }

}
