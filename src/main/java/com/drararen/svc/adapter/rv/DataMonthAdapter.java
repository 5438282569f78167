/*
 * Adapter for month data items with a caller-chosen row layout; binding writes nothing, so each
 * row shows its layout's default content.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.model.DataMonthBean;

import java.util.List;

public class DataMonthAdapter extends BaseQuickAdapter<DataMonthBean,BaseViewHolder> {

    public DataMonthAdapter(int layoutResId, List<DataMonthBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataMonthBean item)
    {
        


    }
}
