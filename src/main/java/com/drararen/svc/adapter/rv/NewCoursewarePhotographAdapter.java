/*
 * Shows courseware photos in a grid of three tile kinds: a picture, a more tile and an add tile,
 * each with its own layout. Only picture tiles are bound. A shared selection flag turns on check
 * boxes for pictures that have a URL, and each box shows the photo's delete mark.
 */
package com.drararen.svc.adapter.rv;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.NewCoursewarePhotographBean;
import com.drararen.svc.utils.DpUtils;

import java.util.List;

public class NewCoursewarePhotographAdapter extends BaseMultiItemQuickAdapter<NewCoursewarePhotographBean, BaseViewHolder> {


    public NewCoursewarePhotographAdapter(List<NewCoursewarePhotographBean> list) {
        super(list);
        addItemType(NewCoursewarePhotographBean.PIC, R.layout.item_new_courseware_rv);
        addItemType(NewCoursewarePhotographBean.MORE, R.layout.item_new_courseware_more);
        addItemType(NewCoursewarePhotographBean.ADD, R.layout.item_new_courseware_rv_add);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewCoursewarePhotographBean item) {

        // More and add tiles need no data, so their layouts are shown as inflated.
        if (item.getItemType() == NewCoursewarePhotographBean.PIC) {
            // A check box appears only in selection mode and only for a picture with a non-empty
            // URL. Otherwise it is hidden, so recycled tiles lose a box from earlier binds.
            if (isSelector && !item.getUrl().equals("")) {
                helper.getView(R.id.select).setVisibility(View.VISIBLE);
               if (item.isDelete()){
                   helper.getView(R.id.select_im).setVisibility(View.VISIBLE);
                   helper.getView(R.id.select).setSelected(true);
               }else {
                   helper.getView(R.id.select_im).setVisibility(View.GONE);
                   helper.getView(R.id.select).setSelected(false);
               }

            } else {
                helper.getView(R.id.select).setVisibility(View.GONE);
            }

            // Each photo is decoded at 82dp square and centre-cropped, matching the tile size
            // whatever the source resolution.
            Glide.with(mContext)
                    .load(item.getUrl())
                    .centerCrop()
                    .override(DpUtils.dip2px(mContext, 82), DpUtils.dip2px(mContext, 82))
                    .into((ImageView) helper.getView(R.id.photo));
        }

    }

    /** A tile's id is its position, so a screen that asks for stable ids gets unique ones. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One flag covers all tiles. setSelector does not notify the adapter, so visible tiles change
     * only when they are bound again.
     */
    private boolean isSelector = false;

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public boolean isSelector() {
        return isSelector;
    }


}
