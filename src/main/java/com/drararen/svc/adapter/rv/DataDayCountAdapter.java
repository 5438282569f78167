/*
 * Lists day-data entries as rows of title and real total count.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.DayDataBean;

import java.util.List;

public class DataDayCountAdapter extends BaseQuickAdapter<DayDataBean.DataBean.ListBean, BaseViewHolder> {

    public DataDayCountAdapter(BaseActivity context, int layoutResId, List<DayDataBean.DataBean.ListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayDataBean.DataBean.ListBean item) {

        // Appending an empty string turns the total into text. A number is then shown as digits
        // rather than taken as a string resource id by the int overload of setText.
        helper.setText(R.id.tv_count, item.getRealTotal() + "");
        helper.setText(R.id.tv_name, item.getTitle() + "");

    }
}
