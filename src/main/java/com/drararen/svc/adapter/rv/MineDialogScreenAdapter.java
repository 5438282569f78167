/*
 * Lists students in a screening dialog, writing each student's real name into the name view of the
 * row layout passed to the constructor.
 */
package com.drararen.svc.adapter.rv;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.MineDialogScreenBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MineDialogScreenAdapter extends BaseQuickAdapter<MineDialogScreenBean.DataBean.StudentBean, BaseViewHolder> {

    public MineDialogScreenAdapter(int layoutResId, @Nullable List<MineDialogScreenBean.DataBean.StudentBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MineDialogScreenBean.DataBean.StudentBean item) {

        // Only the name is bound, so any other view in the row keeps whatever the layout or a
        // recycled row left in it.
        helper.setText(R.id.name,item.getRealname());

    }
}
