/*
 * Binds rows of unbound students: the removal date with dashes turned into slashes, the real name,
 * a masked phone, a state label and an apply button. The apply flag decides the state text, the
 * colours and whether the button's click reaches the adapter's child click listener.
 */
package com.drararen.svc.adapter.rv;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.QueryUnbindStudentBean;

import java.util.List;

public class HistoryStudentUnbindAdapter extends BaseQuickAdapter<QueryUnbindStudentBean.DataBean, BaseViewHolder> {



    public HistoryStudentUnbindAdapter(int layoutResId, List<QueryUnbindStudentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryUnbindStudentBean.DataBean item) {


        String phone= "";
        String remove_date = "";

        if (!TextUtils.isEmpty(item.getRemove_date())) {
             remove_date = item.getRemove_date().replaceAll("-", "/");
        }
        if (!TextUtils.isEmpty(item.getUsername())) {
              // Keeps the first three characters, which are followed by eight asterisks below; a
              // username shorter than three characters makes substring throw.
              phone = item.getUsername().substring(0,3);
        }

        helper.setText(R.id.create_data, remove_date);
        helper.setText(R.id.student_name, item.getRealname());
        helper.setText(R.id.phone,phone + "********");
        // The state and button views are fetched directly because their colours change per row.
        TextView state = helper.getView(R.id.state);
        TextView cancel = helper.getView(R.id.cancel);
        // The button text is the same for every row; only its colour and click handling vary.
        cancel.setText("申请");
        // With apply 0 the student shows as unbound and the button click is registered. Otherwise
        // the state shows pending in orange, the button is greyed and a click left by a recycled
        // row is removed.
        if (item.getApply() == 0) {

            state.setTextColor(Color.parseColor("#333333"));
            state.setText("已解绑");
            cancel.setTextColor(Color.parseColor("#333333"));
            helper.addOnClickListener(R.id.cancel);
        } else {
            state.setTextColor(Color.parseColor("#FF871E"));
            state.setText("待确认");
            cancel.setTextColor(Color.parseColor("#999999"));
            cancel.setOnClickListener(null);
        }

    }
}
