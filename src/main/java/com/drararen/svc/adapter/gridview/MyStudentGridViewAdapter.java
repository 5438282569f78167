/*
 * Binds each student entry to a grid cell. The round head view gets the entry's picture through
 * Glide, or a default portrait when there is no URL, and the name view gets the real name.
 */
package com.drararen.svc.adapter.gridview;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.MainActivityBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyStudentGridViewAdapter extends BaseQuickAdapter<MainActivityBean.DataBean,BaseViewHolder> {

    private Context context;
    public MyStudentGridViewAdapter(FragmentActivity activity, int layoutResId, List<MainActivityBean.DataBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainActivityBean.DataBean item) {

        CircleImageView head= helper.getView(R.id.head);
        // Loading is skipped for an empty or null picture URL; the cell then shows the default head.
        if(!TextUtils.isEmpty(item.getPic_url())){
            Glide.with(mContext).load(item.getPic_url()).into(head);
        }else {
            // Clearing cancels any load still pending on a recycled cell, so an earlier student's
            // picture cannot arrive after the default is set.
            Glide.with(mContext).clear(head);
            head.setImageResource(R.mipmap.home_head_portrait_default);
        }
        helper.setText(R.id.name,item.getRealname());

    }
}
