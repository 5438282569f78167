/*
 * Binds blacklist rows: the creation date with dashes turned into slashes, the student's real name
 * and a masked phone. A cancel button's click goes to the adapter's child click listener.
 */
package com.drararen.svc.adapter.rv;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.BlackListBean;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.DataBean.RowsBean,BaseViewHolder> {

    public BlackListAdapter( int layoutResId, List<BlackListBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.DataBean.RowsBean item) {

        String phone= "";
        String create_date = "";

        if (!TextUtils.isEmpty(item.getCreate_date())) {
            create_date = item.getCreate_date().replaceAll("-", "/");

        }
        if (!TextUtils.isEmpty(item.getUsername())) {
            // Keeps only the first three characters, which are followed by eight asterisks below;
            // a username shorter than three characters makes substring throw.
            phone = item.getUsername().substring(0,3);

        }
        helper.setText(R.id.create_data, create_date);
        helper.setText(R.id.student_name, item.getRealname());
        helper.setText(R.id.phone,phone + "********");
        helper.addOnClickListener(R.id.cancel);

    }
}
