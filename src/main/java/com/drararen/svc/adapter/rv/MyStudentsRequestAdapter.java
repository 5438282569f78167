/*
 * Lists students' requests, each row showing a name and a round avatar loaded with Glide. Each row
 * has refuse and agree buttons whose taps go to the host's child-click listener.
 */
package com.drararen.svc.adapter.rv;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.MyStudentsRequestBean;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyStudentsRequestAdapter extends BaseQuickAdapter<MyStudentsRequestBean.DataBean, BaseViewHolder> {

    /**
     * The activity passed in here is used for Glide, so image loads follow its lifecycle.
     */
    private BaseActivity mContext;



    public MyStudentsRequestAdapter(int layoutResId, List<MyStudentsRequestBean.DataBean> data,BaseActivity context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyStudentsRequestBean.DataBean item) {
        // The name is set on every bind, so a recycled row never shows an earlier student's name.
        helper.setText(R.id.user_name,item.getName());
        CircleImageView image = helper.getView(R.id.student_pic);
        // With a null picture no load starts, and a recycled image gets the default head back.
        if (item.getPic() !=null){
            Glide.with(mContext)
                    .load(item.getPic())
                    .centerCrop()
                    .into(image);
        } else {
            Glide.with(mContext).clear(image);
            image.setImageResource(R.mipmap.home_head_portrait_default);
        }
        // Both buttons report through one child-click listener, so the host tells refuse from
        // agree by view id.
        helper.addOnClickListener(R.id.refused).addOnClickListener(R.id.agree);
    }
}
