/*
 * Lists scores in a draggable list for reordering. Each row shows its one-based place, a cover
 * image and the score title. The cover loads through Glide, tied to the activity held by the
 * adapter.
 */
package com.drararen.svc.adapter.rv;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.MusicSortBean;

import java.util.List;

public class MusicSortAdapter extends BaseItemDraggableAdapter<MusicSortBean.DataBean, BaseViewHolder> {
    /**
     * This field hides the library's own mContext inside this class, so Glide calls here use the
     * activity passed to the constructor.
     */
    private BaseActivity mContext;

    public MusicSortAdapter(BaseActivity context, int layoutResId, List<MusicSortBean.DataBean> data){
        super(layoutResId,data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, MusicSortBean.DataBean bean) {
        try {
            // The shown number is the row position plus one, so the first row reads "1".
            holder.setText(R.id.tv_sort,(holder.getPosition()+1)+"");
            ImageView view = holder.getView(R.id.iv_music);
            // With no picture URL the placeholder image is set directly. Otherwise Glide loads the
            // URL and shows the placeholder drawable if the load fails.
            if (TextUtils.isEmpty(bean.getPic_url())){
                holder.setImageResource(R.id.iv_music,R.mipmap.zhanwei_yuepu);
            }else {
                Glide.with(mContext)
                        .load(bean.getPic_url())
                        .error(R.drawable.zhanwei_yuepu)
                        .into(view);
            }
            // Any exception thrown in this block is caught and ignored, leaving the row partly
            // bound.
            holder.setText(R.id.tv_name,bean.getTitle());
        }catch (Exception e){

        }
    }
}
