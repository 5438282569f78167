/*
 * Builds a week grid of a student's course rules from the parcelable in the launching intent and
 * shows it in a 7-column RecyclerView. initView first fills 70 empty cells labelled by weekday and
 * flattens the per-day course lists into one list tagged with day codes. It then places each
 * course with addSaveData and hands the grid list to the adapter. The add button asks for
 * confirmation, and on confirm it sends the same rule data and student details to
 * EditingRulesActivity and closes this screen.
 */
package com.drararen.svc.activity.curriculum;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.ArrangeClassAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.ArrangeClassBean;
import com.drararen.svc.model.QueryStudentCourseRuleBean;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;
import com.drararen.svc.widght.dialog.utils.ChooseOkUtil;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * Shows a student's weekly course rules as a 7-column grid of 70 cells (10 rows), or more rows
 * when a day has more courses. The column is the weekday, starting with Sunday.
 */
public class ArrangeClassListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rcy_arrangeClass)
    RecyclerView rcyArrangeClass;
    /**
     * Grid cells in adapter order: index i is row i / 7 and weekday column i % 7, where 0 means
     * Sunday.
     */
    private ArrayList<ArrangeClassBean> dataList;
    private ArrangeClassAdapter arrangeClassAdapter;
    private String studentId;
    /**
     * May be null when no data extra was passed; the grid then stays as 70 empty cells, and null
     * is forwarded to the editor.
     */
    private QueryStudentCourseRuleBean.DataBean data;
    private String mobile;
    private String realname;

    @Override
    protected int initLayout() {
        return R.layout.activity_arrange_class_list;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        studentId = getIntent().getStringExtra("studentId");
        data = getIntent().getParcelableExtra("data");
        mobile = getIntent().getStringExtra("mobile");
        realname = getIntent().getStringExtra("realname");
        dataList = new ArrayList<>();
        ArrayList<ArrangeClassBean> courseDataList = new ArrayList<>();
        // Each placeholder carries the weekday of its own index, so cell 0 is sun, cell 1 is mon
        // and cell 7 is sun again.
        for (int i = 0; i < 70; i++) {
            dataList.add(new ArrangeClassBean("", -1, "", "", getWeek(i),"0"));
        }
        if (data != null) {
            // Days are collected Monday to Sunday, and each day's courses in list order; that
            // order decides which course takes the upper row when a day has several.
            if (data.getMon() != null && data.getMon().size() > 0) {
                for (int i = 0; i < data.getMon().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getMon().get(i).getRealname(), data.getMon().get(i).getType(), data.getMon().get(i).getStart_date(), data.getMon().get(i).getEnd_date(), "mon",data.getMon().get(i).getReadonly()));
                }
            }
            if (data.getTue() != null && data.getTue().size() > 0) {
                for (int i = 0; i < data.getTue().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getTue().get(i).getRealname(), data.getTue().get(i).getType(), data.getTue().get(i).getStart_date(), data.getTue().get(i).getEnd_date(), "tue",data.getTue().get(i).getReadonly()));
                }
            }
            if (data.getWed() != null && data.getWed().size() > 0) {
                for (int i = 0; i < data.getWed().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getWed().get(i).getRealname(), data.getWed().get(i).getType(), data.getWed().get(i).getStart_date(), data.getWed().get(i).getEnd_date(), "wed",data.getWed().get(i).getReadonly()));
                }
            }
            if (data.getThur() != null && data.getThur().size() > 0) {
                for (int i = 0; i < data.getThur().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getThur().get(i).getRealname(), data.getThur().get(i).getType(), data.getThur().get(i).getStart_date(), data.getThur().get(i).getEnd_date(), "thu",data.getThur().get(i).getReadonly()));
                }
            }
            if (data.getFri() != null && data.getFri().size() > 0) {
                for (int i = 0; i < data.getFri().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getFri().get(i).getRealname(), data.getFri().get(i).getType(), data.getFri().get(i).getStart_date(), data.getFri().get(i).getEnd_date(), "fri",data.getFri().get(i).getReadonly()));
                }
            }
            if (data.getSat() != null && data.getSat().size() > 0) {
                for (int i = 0; i < data.getSat().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getSat().get(i).getRealname(), data.getSat().get(i).getType(), data.getSat().get(i).getStart_date(), data.getSat().get(i).getEnd_date(), "sat",data.getSat().get(i).getReadonly()));
                }
            }
            if (data.getSun() != null && data.getSun().size() > 0) {
                for (int i = 0; i < data.getSun().size(); i++) {
                    courseDataList.add(new ArrangeClassBean(data.getSun().get(i).getRealname(), data.getSun().get(i).getType(), data.getSun().get(i).getStart_date(), data.getSun().get(i).getEnd_date(), "sun",data.getSun().get(i).getReadonly()));
                }
            }
        }
        for (int i = 0; i < courseDataList.size(); i++) {
            // getWeek turns the day code into its column, which is also the index of that column's
            // top cell, so the search for a free cell starts in row 0.
            addSaveData(getWeek(courseDataList.get(i).getWeek()),courseDataList.get(i));
        }
        Log.e("张伟",new Gson().toJson(courseDataList));
        // Seven spans per row put list index i in column i % 7, which matches the weekday labels
        // given to the cells.
        rcyArrangeClass.setLayoutManager(new GridLayoutManager(mContext, 7));
        arrangeClassAdapter = new ArrangeClassAdapter(R.layout.layout_arrange_class_item, dataList);
        rcyArrangeClass.setAdapter(arrangeClassAdapter);
    }

    // Places the course in the first free cell of its weekday column (cells are 7 apart). A day
    // with more courses than rows gets another row of empty cells.
    private void addSaveData(int position, ArrangeClassBean courseData) {
        // Each recursive step adds 7, so position can pass the end of the list by at most one row,
        // and appending 7 cells covers it. Each new cell is labelled from the list size at that
        // moment, which keeps labels in line with columns. Example: an eleventh Monday course
        // reaches position 71 in a 70-cell list, cells 70 to 76 are added as sun to sat, and the
        // course lands in cell 71.
        if (position >= dataList.size()) {
            for (int i = 0; i < 7; i++) {
                dataList.add(new ArrangeClassBean("", -1, "", "", getWeek(dataList.size()),"0"));
            }
        }
        // A cell counts as free when its start time is null or empty. A course with an empty start
        // time therefore leaves its cell looking free, and the next course for that day overwrites
        // it.
        if (TextUtils.isEmpty(dataList.get(position).getStartTime())) {
            dataList.set(position, courseData);
        }else {
            addSaveData( position+7, courseData);
        }
    }

    /**
     * Turns a grid index into its day code modulo 7; a negative index that is not a multiple of 7
     * gives a negative remainder and falls through to the empty string.
     */
    private String getWeek(int position) {
        switch (position % 7) {
            case 0:
                return "sun";
            case 1:
                return "mon";
            case 2:
                return "tue";
            case 3:
                return "wed";
            case 4:
                return "thu";
            case 5:
                return "fri";
            case 6:
                return "sat";
        }
        return "";
    }

    /**
     * Does the reverse of the index version for 0 to 6; an unknown code maps to 0 and places the
     * course in the Sunday column.
     */
    private int getWeek(String week) {
        switch (week) {
            case "sun":
                return 0;
            case "mon":
                return 1;
            case "tue":
                return 2;
            case "wed":
                return 3;
            case "thu":
                return 4;
            case "fri":
                return 5;
            case "sat":
                return 6;
        }
        return 0;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_add, R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The edit screen opens only when the dialog reports a positive choice, and
                // cancelling leaves this screen unchanged.
                ChooseOkUtil.chooseOkShow(mContext, "是否编辑当前课程规则", "取消", "确认",new OnCheckPre() {
                    @Override
                    public void onCheck(boolean choose) {
                        if (choose){
                            Intent intent = new Intent(mContext, EditingRulesActivity.class);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("studentId", getIntent().getStringExtra("studentId"));
                            // Passes on the parcelable read in initView, including null.
                            intent.putExtra("data", data);
                            intent.putExtra("realname", realname);
                            startActivity(intent);
                            mContext.finish();
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
