/*
 * Lists each day-data entry as a row with its title and its percentage.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.DayDataBean;

import java.util.List;

public class DataDayAdapter extends BaseQuickAdapter<DayDataBean.DataBean.ListBean, BaseViewHolder> {

    public DataDayAdapter(int layoutResId, List<DayDataBean.DataBean.ListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayDataBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_music, item.getTitle());
        // The percent sign is appended to the value as it is, so 45 shows as 45%; no rounding or
        // scaling happens here.
        helper.setText(R.id.tv_count, item.getPercentage() + "%");

    }
}
