/*
 * Shows the user's students in a four-column grid dialog and reports which cell was tapped through
 * OnStudentOnClick. Inside the convert listener, the adapter is built from the given list, and a
 * tap on an item reports it and then dismisses the dialog. The close button or an outside tap
 * dismisses it without reporting.
 */
package com.drararen.svc.widght.dialog.utils;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.adapter.gridview.MyStudentGridViewAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.MainActivityBean;
import com.drararen.svc.widght.dialog.MyStudentFragment;
import com.drararen.svc.widght.dialog.presenter.OnStudentOnClick;

import java.util.List;

/**
 * @类说明 我的学生 四列网格，点选后翻到该学生
 */
public class MyStudentUtil {
    /**
     * Skips when already visible. A picked cell reports its position, which is the index of that
     * student's page, then the dialog closes. A null list gives an empty grid (the adapter
     * starts from an empty list).
     */
    public static void showMyStudentDialog(final BaseActivity context, List<MainActivityBean.DataBean> data,
                                           OnStudentOnClick onStudentOnClick) {
        // While the dialog is open the call returns at once, so a newer list is not shown until
        // the dialog is opened again.
        if (MyStudentFragment.getInstance("1").isVisible()) {
            return;
        }
        MyStudentFragment.getInstance("1").setConvertListener(new MyStudentFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // A new adapter is built each time the view is converted, from the list passed to
                // this call.
                MyStudentGridViewAdapter adapter = new MyStudentGridViewAdapter(context, R.layout.item_my_student, data);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is the adapter position, counted from 0 in the order of
                        // data.
                        if (onStudentOnClick != null) {
                            onStudentOnClick.onClickGridViewOnClick(position);
                        }
                        dialog.dismiss();
                    }
                });
                // Four cells per row: a list of 9 students fills two full rows and one cell of a
                // third.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                recyclerView.setAdapter(adapter);
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.5f).setMargin(33).setHeight(491).setAnimStyle(R.style.EnterExitAnimation).setOutCancel(true).setShowBottom(false).show(context.getSupportFragmentManager());
    }
}
