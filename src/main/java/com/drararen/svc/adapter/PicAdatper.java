/*
 * Grid cells for picture addresses. For each address string, convert loads it with Glide into the
 * cell's pic view.
 */
package com.drararen.svc.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;

import java.util.ArrayList;

/**
 * One lesson picture per cell, loaded from its address into the row's pic view.
 */
public class PicAdatper extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Passing this activity to Glide.with ties each load to the activity's lifecycle.
     */
    private BaseActivity context;

    public PicAdatper(BaseActivity context, int layoutResId, ArrayList<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(context).load(item).into((ImageView) helper.getView(R.id.pic));
    }
}
