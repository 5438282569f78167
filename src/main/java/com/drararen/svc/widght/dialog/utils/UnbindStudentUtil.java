/*
 * Shows a dialog listing students in a four-column grid, with two tabs (man and woman) that switch
 * between dataBean's get_$1() and get_$2() lists. The single list studentBeans is shared by the
 * adapter and by both tab handlers: a tab click clears it, refills it from its source list, and
 * then notifies the adapter. The dialog opens on the man tab's list and styling. Tapping a student
 * hands its id to studentBean and shows its picture in the head-portrait view. A text link opens
 * the unbind-history screen.
 */
package com.drararen.svc.widght.dialog.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.activity.mine.MineHistoryStudentUnbindActivity;
import com.drararen.svc.adapter.rv.MineDialogScreenAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.mode.OnNoDoubleClickListener;
import com.drararen.svc.model.MineDialogScreenBean;
import com.drararen.svc.widght.dialog.UnbindStudentFragment;
import com.drararen.svc.widght.dialog.presenter.UnbindStudentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UnbindStudentUtil {

    /**
     * dataBean may be null, which gives an empty grid. studentBean receives the id of each tapped
     * student.
     */
    public static void showMyStudentDialog(BaseActivity context, MineDialogScreenBean.DataBean dataBean, UnbindStudentBean studentBean) {
        if (UnbindStudentFragment.getInstance("1").isVisible()) return;
        // setOutCancel(true) lets a tap outside the dialog close it, in addition to the close
        // icon.
        UnbindStudentFragment.getInstance("1")
                .setConvertListener(new UnbindStudentFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.student_list);
                        CircleImageView studentPic = holder.getView(R.id.head_portrait);
                        List<MineDialogScreenBean> mineDialogScreenList = new ArrayList<>();
                        //模拟一些数据
                        for (int i = 0; i < 16; i++) {
                            MineDialogScreenBean screenBean = new MineDialogScreenBean();
                            mineDialogScreenList.add(screenBean);
                        }
                        // This same list object is given to the adapter. The tabs change it in
                        // place so that notifyDataSetChanged sees the new contents, and assigning
                        // a new list would leave the adapter showing the old one.
                        List<MineDialogScreenBean.DataBean.StudentBean> studentBeans = new ArrayList<>();
                        // A null dataBean or an empty get_$1() leaves studentBeans empty, so the
                        // grid shows nothing but every control is still wired.
                        if (dataBean != null && dataBean.get_$1() != null && dataBean.get_$1().size() != 0) {
                            List<MineDialogScreenBean.DataBean._$1Bean> studentBeanList = dataBean.get_$1();
                            for (int j = 0; j < studentBeanList.size(); j++) {
                                // Copies gender, id, name and picture URL into StudentBean, the
                                // item type the adapter is built with, because get_$1() returns a
                                // different bean type.
                                MineDialogScreenBean.DataBean.StudentBean student = new MineDialogScreenBean.DataBean.StudentBean();
                                student.setGender(studentBeanList.get(j).getGender());
                                student.setPk_student_id(studentBeanList.get(j).getPk_student_id());
                                student.setRealname(studentBeanList.get(j).getRealname());
                                student.setPic_url(studentBeanList.get(j).getPic_url());
                                studentBeans.add(student);
                            }
                        }
                        //创建并设置Adapter
                        MineDialogScreenAdapter mineDialogScreenAdapter = new MineDialogScreenAdapter(R.layout.item_unbind_student_list, studentBeans);
                        // position indexes studentBeans directly, which matches what is on screen
                        // because the adapter holds the same list.
                        mineDialogScreenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                studentBean.data(studentBeans.get(position).getPk_student_id());
                                studentPic.setVisibility(View.VISIBLE);
                                String url = studentBeans.get(position).getPic_url();
                                // TextUtils.isEmpty is true for both null and "", and either case
                                // loads the default head picture instead.
                                if (!TextUtils.isEmpty(url)) {
                                    Glide.with(context).load(url).into(studentPic);
                                } else {
                                    Glide.with(context).load(context.getDrawable(R.mipmap.home_head_portrait_default)).into(studentPic);
                                }
                            }
                        });
                        // Four cells per row, so for example 10 students take three rows of 4, 4
                        // and 2.
                        GridLayoutManager rManager = new GridLayoutManager(context, 4);
                        recyclerView.setLayoutManager(rManager);
                        recyclerView.setAdapter(mineDialogScreenAdapter);
                        ImageView close = holder.getView(R.id.iv_close);
                        // This listener is replaced further down, because setOnClickListener keeps
                        // only the last listener set on a view.
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        TextView man = holder.getView(R.id.man);
                        TextView woman = holder.getView(R.id.woman);

                        // The starting style marks the man tab as selected, matching the initial
                        // get_$1() contents.
                        man.setBackground(context.getDrawable(R.drawable.mine_dialog_black_bg));
                        man.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                studentBeans.clear();
                                // An empty or null get_$1() still reaches notify and the restyle,
                                // so the grid shows empty and the man button is highlighted.
                                if (dataBean != null && dataBean.get_$1() != null && dataBean.get_$1().size() != 0) {
                                    List<MineDialogScreenBean.DataBean._$1Bean> studentBeanList = dataBean.get_$1();
                                    for (int j = 0; j < studentBeanList.size(); j++) {
                                        MineDialogScreenBean.DataBean.StudentBean student = new MineDialogScreenBean.DataBean.StudentBean();
                                        student.setGender(studentBeanList.get(j).getGender());
                                        student.setPk_student_id(studentBeanList.get(j).getPk_student_id());
                                        student.setRealname(studentBeanList.get(j).getRealname());
                                        student.setPic_url(studentBeanList.get(j).getPic_url());
                                        studentBeans.add(student);
                                    }
                                }
                                mineDialogScreenAdapter.notifyDataSetChanged();
                                // Selected tab: black drawable with white text. The other tab:
                                // white background with #666666 text.
                                man.setBackground(context.getDrawable(R.drawable.mine_dialog_black_bg));
                                woman.setBackgroundColor(context.getColor(R.color.white));
                                man.setTextColor(context.getColor(R.color.white));
                                woman.setTextColor(Color.parseColor("#666666"));
                            }
                        });
                        woman.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                studentBeans.clear();
                                // Same refill as the man tab but from get_$2(), with the styles
                                // swapped. A null or empty list leaves the grid empty.
                                if (dataBean != null && dataBean.get_$2() != null && dataBean.get_$2().size() != 0) {
                                    List<MineDialogScreenBean.DataBean._$2Bean> studentBeanList = dataBean.get_$2();
                                    for (int j = 0; j < studentBeanList.size(); j++) {
                                        MineDialogScreenBean.DataBean.StudentBean student = new MineDialogScreenBean.DataBean.StudentBean();
                                        student.setGender(studentBeanList.get(j).getGender());
                                        student.setPk_student_id(studentBeanList.get(j).getPk_student_id());
                                        student.setRealname(studentBeanList.get(j).getRealname());
                                        student.setPic_url(studentBeanList.get(j).getPic_url());
                                        studentBeans.add(student);
                                    }
                                }
                                mineDialogScreenAdapter.notifyDataSetChanged();
                                woman.setBackground(context.getDrawable(R.drawable.mine_dialog_black_bg));
                                man.setBackgroundColor(context.getColor(R.color.white));
                                woman.setTextColor(context.getColor(R.color.white));
                                man.setTextColor(Color.parseColor("#666666"));
                            }
                        });
                        TextView unbindStudent = holder.getView(R.id.unbind_student);
                        unbindStudent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the unbind-history screen through the BaseActivity helper.
                                // This handler leaves the dialog open.
                                context.openActivity(MineHistoryStudentUnbindActivity.class);
                            }
                        });
                        // This is the close listener that stays active. It replaces the earlier
                        // plain one, so the close icon dismisses through OnNoDoubleClickListener.
                        holder.getView(R.id.iv_close).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setMargin(33)
                .setHeight(491)
                .setAnimStyle(R.style.EnterExitAnimation)
                .setOutCancel(true)
                .setShowBottom(false)
                .show(context.getSupportFragmentManager());
    }

}
