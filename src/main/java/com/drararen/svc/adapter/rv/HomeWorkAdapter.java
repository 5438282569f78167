/*
 * Lists sign-time query entries with the caller's row layout, writing each entry's code name into
 * the row's single text view and nothing else.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.QuerySignTimeBean;

import java.util.List;

public class HomeWorkAdapter extends BaseQuickAdapter<QuerySignTimeBean.DataBean,BaseViewHolder> {
    public HomeWorkAdapter( int layoutResId, List<QuerySignTimeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySignTimeBean.DataBean item) {

        helper.setText(R.id.textView,item.getCodeName());

    }
}
