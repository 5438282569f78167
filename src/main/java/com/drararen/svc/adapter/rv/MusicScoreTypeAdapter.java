/*
 * Lists score books by type. Each row shows a cover image, the book title and its publisher, and
 * reports taps on its music-list button to the host through the child-click listener. It keeps the
 * activity that Glide loads are tied to.
 */
package com.drararen.svc.adapter.rv;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.MusicScoreTypeBean;

import java.util.List;

public class MusicScoreTypeAdapter extends BaseQuickAdapter<MusicScoreTypeBean.DataBean, BaseViewHolder> {
    /**
     * Held so Glide image loads follow this activity's lifecycle, not the adapter's own context.
     */
    private BaseActivity mActivity;

    public MusicScoreTypeAdapter(BaseActivity activity, int layoutResId, List<MusicScoreTypeBean.DataBean> data){
        super(layoutResId,data);
        mActivity = activity;
    }
    @Override
    protected void convert(BaseViewHolder holder, MusicScoreTypeBean.DataBean bean) {
        // Any exception thrown while binding is caught and ignored, so the row keeps whatever had
        // been set before the failure.
        try {

            ImageView view = holder.getView(R.id.iv_book);
            // A cover URL loads through Glide, falling back to the placeholder drawable if the
            // load fails. With no URL, the placeholder image is set directly.
            if (!TextUtils.isEmpty(bean.getPic_url())){
                Glide.with(mActivity)
                        .load(bean.getPic_url())
                        .error(R.drawable.zhanwei_yuepu)
                        .into(view);
            }else {
                holder.setImageResource(R.id.iv_book,R.mipmap.zhanwei_yuepu);
            }
            holder.setText(R.id.tv_bookName, bean.getTitle());
            // The music-list button reaches the host only through the child-click listener
            // registered here.
            holder.addOnClickListener(R.id.btn_musicList);
            // An empty publisher clears the text a recycled row still holds.
            if (!TextUtils.isEmpty(bean.getPublisher())){
                holder.setText(R.id.tv_press,bean.getPublisher());
            } else {
                holder.setText(R.id.tv_press,"");
            }

        }catch (Exception e){

        }
    }
}
