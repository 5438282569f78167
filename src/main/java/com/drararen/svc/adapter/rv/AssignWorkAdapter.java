/*
 * Binds book items for work assignment. Each row shows the cover through Glide, the title and the
 * publisher, and exposes three child views whose clicks go to the adapter's child click listener.
 */
package com.drararen.svc.adapter.rv;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.AssignWorkBean;

import java.util.List;

public class AssignWorkAdapter extends BaseQuickAdapter<AssignWorkBean.DataBean,BaseViewHolder> {
    /**
     * Context passed to the constructor and used for every Glide load.
     */
    private Context mContext;
    public AssignWorkAdapter(Context context, int layoutResId, List<AssignWorkBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignWorkBean.DataBean item) {
        // Registered on every bind, since rows are recycled between items.
        helper.addOnClickListener(R.id.tv_resumeClasses)
                .addOnClickListener(R.id.btn_next)
                .addOnClickListener(R.id.tv_custom);

        ImageView iv_book = helper.getView(R.id.iv_book);
        // A failed load shows the placeholder drawable instead.
        Glide.with(mContext).load(item.getPic_url()).error(R.drawable.zhanwei_yuepu).into(iv_book);
        helper.setText(R.id.tv_bookName, item.getTitle());
        // An empty publisher clears tv_press, so a recycled row shows no other book's publisher.
        if (!TextUtils.isEmpty(item.getPublisher())){
            helper.setText(R.id.tv_press, item.getPublisher());

        } else {
            helper.setText(R.id.tv_press, "");
        }
    }
}
