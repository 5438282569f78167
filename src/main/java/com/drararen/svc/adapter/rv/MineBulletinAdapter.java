/*
 * Lists bulletin rows through BaseQuickAdapter: each row loads the bulletin's picture URL with
 * Glide, centre-cropped into the pic view, and writes its title beside it.
 */
package com.drararen.svc.adapter.rv;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.BulletinListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MineBulletinAdapter extends BaseQuickAdapter<BulletinListBean.DataBean.RowsBean, BaseViewHolder> {
    public MineBulletinAdapter(int layoutResId, @Nullable List<BulletinListBean.DataBean.RowsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BulletinListBean.DataBean.RowsBean item) {
        // mContext is the adapter context supplied by BaseQuickAdapter, so Glide's load is tied to
        // that context's lifecycle.
        Glide.with(mContext)
                .load(item.getPic_url())
                .centerCrop()
                .into(((ImageView)helper.getView(R.id.pic)));
        helper.setText(R.id.text_data,item.getTitle());

    }
}
