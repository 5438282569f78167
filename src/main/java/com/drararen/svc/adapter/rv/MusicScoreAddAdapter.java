/*
 * Lists scores that can be added, each row showing a title and an add icon. Taps on the icon and
 * on the look view go to the host's child-click listener. A row's check flag switches both the
 * icon and the title colour.
 */
package com.drararen.svc.adapter.rv;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.MusicScoreAddBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MusicScoreAddAdapter extends BaseQuickAdapter<MusicScoreAddBean.DataBean.ListBean, BaseViewHolder> {

    public MusicScoreAddAdapter(int layoutResId, @Nullable List<MusicScoreAddBean.DataBean.ListBean> data) {

        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MusicScoreAddBean.DataBean.ListBean item) {

        // Child-click registration is needed for these two views to reach the host's item child
        // click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.tv_look);


        helper.setText(R.id.tv_title,item.getTitle());


        // An unchecked item shows the add icon with dark text, and a checked one shows the ok icon
        // with grey text, so the same row looks finished once added.
        if (!item.isCheck()) {
            //未选中状态
            helper.setImageResource(R.id.iv_add,R.mipmap.yuepu_icon_add);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
        } else {
            //选中状态
            helper.setImageResource(R.id.iv_add,R.mipmap.yuepu_icon_ok);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));

        }
    }
}
