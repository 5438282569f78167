/*
 * Shows a teacher's weekly timetable as a 56-cell grid of eight rows by seven day columns, and
 * lets the teacher move one of the chosen student's courses to a new time. The grid is filled from
 * the server for the current or next week, and each course lands in its day's column at the first
 * free row. A long press picks one of this student's courses, and a second tap on that cell opens
 * a time-setting screen. Its result is posted back, after which the grid is reset and reloaded.
 * The placeholder list, the parsed-course list and the picked index are shared state, and the week
 * buttons and a successful save reset all three before requesting again.
 */
package com.drararen.svc.activity.curriculum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.activity.CancelClassActivity;
import com.drararen.svc.adapter.rv.ChangeClassAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.ChangeClassBean;
import com.drararen.svc.model.QueryStudentCourseRuleBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.utils.CallPhoneUtil;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ChangeClassListActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rcy_cancelClass)
    RecyclerView rcyCancelClass;
    @BindView(R.id.tv_preWeek)
    TextView tvPreWeek;
    @BindView(R.id.tv_nextWeek)
    TextView tvNextWeek;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.iv_once)
    ImageView ivOnce;
    @BindView(R.id.tv_once)
    TextView tvOnce;
    @BindView(R.id.iv_many)
    ImageView ivMany;
    @BindView(R.id.tv_many)
    TextView tvMany;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Which week the server is asked for, "now" or "next"; set by initData and by the two week
     * buttons.
     */
    private String week;

    private ChangeClassAdapter changeClassAdapter;
    /**
     * The 56 grid cells given to the adapter. Index i sits in row i / 7 and day column i % 7, with
     * column 0 being Sunday. Placeholder cells have an empty start time, which addSaveData treats
     * as free.
     */
    private ArrayList<ChangeClassBean> dataList;
    /**
     * Courses parsed from the last response, Monday first. showStudentClassData only appends to
     * it, so it must be cleared before each new request.
     */
    private ArrayList<ChangeClassBean> dataListSave;
    /**
     * Index of the cell picked by a long press, or -1 when none is picked; taps do anything only
     * while it is set.
     */
    private int touchPosition = -1;
    /**
     * Student whose courses may be picked; compared with each course's student id when cells are
     * built.
     */
    private String studentId;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_class_list;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        dataList = new ArrayList<>();
        dataListSave = new ArrayList<>();
        studentId = getIntent().getStringExtra("studentId");
        // Read before the adapter is built because the adapter takes it as a constructor argument;
        // missing extra means false.
        isTemporary = getIntent().getBooleanExtra("isTemporary", false);
        mobile = getIntent().getStringExtra("mobile");
        // The header shows today's date in a Chinese year-month-day pattern, whichever week is
        // loaded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        tvDate.setText(sdf.format(new Date()));
        // Each placeholder is tagged with its column's day: for i = 9, 9 % 7 = 2 gives "tue".
        for (int i = 0; i < 56; i++) {
            dataList.add(new ChangeClassBean("", "", -1, "", "", "", getWeek(i), false));
        }

        // Seven columns make each row run Sunday to Saturday, so the 56 cells give each day eight
        // rows.
        rcyCancelClass.setLayoutManager(new GridLayoutManager(mContext, 7));
        changeClassAdapter = new ChangeClassAdapter(isTemporary, R.layout.layout_change_class_item, dataList);
        rcyCancelClass.setAdapter(changeClassAdapter);
        changeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does nothing until a cell is picked. Tapping the picked cell opens the
                // time screen with request code 1, which onActivityResult checks. Tapping any
                // other cell drops the pick instead.
                if (touchPosition != -1) {
                    if (touchPosition == position) {
                        Intent intent = new Intent(mContext, ArrangeClassTimeSetActivity.class);
                        // Position, courseId and course_date come back in the result along with
                        // the new time parts.
                        intent.putExtra("position", position);
                        intent.putExtra("startTime", dataList.get(position).getStartTime());
                        intent.putExtra("endTime", dataList.get(position).getEndTime());
                        intent.putExtra("course_date", dataList.get(position).getCourse_date());
                        intent.putExtra("course_date", dataList.get(position).getCourse_date());
                        intent.putExtra("courseId", dataList.get(position).getCourseId());
                        startActivityForResult(intent, 1);
                    } else {
                        // Dropping a pick clears its touch flag and refreshes the whole grid.
                        dataList.get(touchPosition).setTouch(false);
                        adapter.notifyDataSetChanged();
                        touchPosition = -1;
                    }
                }
            }
        });
        changeClassAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // An earlier pick on a different cell is cleared first, so at most one cell is
                // touched at a time.
                if (touchPosition != -1) {
                    if (touchPosition != position) {
                        dataList.get(touchPosition).setTouch(false);
                        adapter.notifyDataSetChanged();
                        touchPosition = -1;
                    }
                }
                // Only cells whose isCheck is true and whose status is 0 or 1 can be picked.
                // Returning true reports every long press as handled, even one that picks nothing.
                if (dataList.get(position).isCheck()) {
                    if (dataList.get(position).getStatus() == 0 || dataList.get(position).getStatus() == 1) {
                        dataList.get(position).setTouch(true);
                        changeClassAdapter.notifyDataSetChanged();
                        touchPosition = position;
                    }
                }
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // Opens on the current week with the previous-week button grey (#999999) and disabled. The
        // lists are still fresh from initView, so no reset is needed before this first request.
        week = "now";
        tvPreWeek.setTextColor(Color.parseColor("#999999"));
        tvNextWeek.setTextColor(Color.parseColor("#333333"));
        tvPreWeek.setEnabled(false);
        tvNextWeek.setEnabled(true);
        ConnectStudentData();

    }

    @OnClick({R.id.tv_title, R.id.tv_date, R.id.tv_preWeek, R.id.tv_nextWeek, R.id.tv_cancel, R.id.tv_call, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelStudentClass();
                break;
            case R.id.tv_call:
                // Shows a call prompt for the student's phone number taken from the intent.
                CallPhoneUtil.showCall(mContext, "联系学生：", mobile);
                break;
            case R.id.tv_back:
                finish();
                break;
            // Only two weeks can be shown, so each button disables itself and enables the other,
            // and grey text marks the disabled one. The grid is emptied and refilled before the
            // request so that cells from the other week do not remain, and the pick is dropped.
            case R.id.tv_nextWeek:
                touchPosition = -1;
                week = "next";
                tvPreWeek.setTextColor(Color.parseColor("#333333"));
                tvNextWeek.setTextColor(Color.parseColor("#999999"));
                tvPreWeek.setEnabled(true);
                tvNextWeek.setEnabled(false);
                dataList.clear();
                for (int i = 0; i < 56; i++) {
                    dataList.add(new ChangeClassBean("", "", -1, "", "", "", getWeek(i), false));
                }
                changeClassAdapter.notifyDataSetChanged();
                dataListSave.clear();
                ConnectStudentData();
                break;
            case R.id.tv_preWeek:
                touchPosition = -1;
                week = "now";
                tvPreWeek.setTextColor(Color.parseColor("#999999"));
                tvNextWeek.setTextColor(Color.parseColor("#333333"));
                tvPreWeek.setEnabled(false);
                tvNextWeek.setEnabled(true);
                dataList.clear();
                for (int i = 0; i < 56; i++) {
                    dataList.add(new ChangeClassBean("", "", -1, "", "", "", getWeek(i), false));
                }
                changeClassAdapter.notifyDataSetChanged();
                dataListSave.clear();
                ConnectStudentData();
                break;
        }
    }

    /**
     * Student's phone number from the intent; it may be null, which cancelStudentClass turns into
     * an empty string.
     */
    private String mobile;

    /**
     * 取消某次课/取消班
     */
    private void cancelStudentClass() {
        // Opens the cancel screen for this student, passing on the photo and name extras this
        // activity received.
        Intent intent = new Intent(mContext, CancelClassActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("pic_url", getIntent().getStringExtra("pic_url"));
        intent.putExtra("realname", getIntent().getStringExtra("realname"));
        intent.putExtra("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);
        startActivity(intent);
    }

    /**
     * Taken from the intent, default false. It is passed to the adapter and chooses the save type:
     * "0" when true, "1" otherwise.
     */
    private boolean isTemporary;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a save; a cancelled time screen leaves the
        // grid and the pick as they were.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String startHour = data.getStringExtra("startHour");
                String startMin = data.getStringExtra("startMin");
                String endHour = data.getStringExtra("endHour");
                String endMin = data.getStringExtra("endMin");
                String year = data.getStringExtra("year");
                String month = data.getStringExtra("month");
                String day = data.getStringExtra("day");
                // Position falls back to 0 if the extra is missing.
                int position = data.getIntExtra("position", 0);
                String courseId = data.getStringExtra("courseId");
                String course_date = data.getStringExtra("course_date");
                saveToStudentCourseChange(course_date, courseId, year, month, day, startHour, startMin, endHour, endMin, position);
            }
        }
    }

    /**
     * 查询课表
     */
    private void ConnectStudentData() {
        // Asks for the logged-in teacher's timetable for the week held in the week field, with
        // type fixed at "0". A code other than "200" or a transport error shows a toast and leaves
        // the grid unchanged.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("teacherId", SpUtlis.getUserId());
        hashMap.put("type", "0");
        hashMap.put("week", week);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.SEARCHSTUDENTCLASS, hashMap, QueryStudentCourseRuleBean.class, new HttpInterface<QueryStudentCourseRuleBean>() {
            @Override
            public void onSuccess(QueryStudentCourseRuleBean bean) {
                if (bean.getCode().equals("200")) {
                    showStudentClassData(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 保存修改课程
     *
     * @param course_date
     * @param courseId
     * @param year
     * @param month
     * @param day
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     */
    private void saveToStudentCourseChange(String course_date, String courseId, String year, String
            month, String day, String startHour, String startMin, String endHour, String endMin, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Date parts are joined with dashes and times with a colon: startHour "09" and startMin
        // "30" give "09:30".
        hashMap.put("courseDate", year + "-" + month + "-" + day);
        hashMap.put("courseId", courseId);
        hashMap.put("startDate", startHour + ":" + startMin);
        hashMap.put("endDate", endHour + ":" + endMin);
        hashMap.put("studentId", studentId);
        hashMap.put("teacherId", SpUtlis.getUserId());
        // Concatenation binds before the conditional, so this sends "0" for a temporary change and
        // "1" otherwise.
        hashMap.put("type", isTemporary ? "0" : "1" + "");

        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.SAVETOSTUDENTCOURSECHANGE, hashMap, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // On success the pick is dropped, the grid is reset to 56 empty cells and
                // dataListSave is cleared before reloading. The moved course then shows in its new
                // slot, with no copies left from the old layout.
                if (baseModel.getCode().equals("200")) {
                    touchPosition = -1;
                    dataList.clear();
                    for (int i = 0; i < 56; i++) {
                        dataList.add(new ChangeClassBean("", "", -1, "", "", "", getWeek(i), false));
                    }
                    changeClassAdapter.notifyDataSetChanged();
                    dataListSave.clear();
                    ConnectStudentData();
                } else {
                    showToast(baseModel.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Turns each day's list into cells tagged with that day and flagged true only when the course
     * belongs to this student, then places them. A null data object adds nothing, and since
     * callers clear dataListSave first, the grid then stays as placeholders.
     */
    private void showStudentClassData(QueryStudentCourseRuleBean.DataBean data) {
        if (data != null) {
            if (data.getMon() != null && data.getMon().size() > 0) {
                for (int i = 0; i < data.getMon().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getMon().get(i).getCourse_date(),
                            data.getMon().get(i).getPk_course_id(),
                            data.getMon().get(i).getTimes(),
                            data.getMon().get(i).getRealname(),
                            data.getMon().get(i).getStart_date(),
                            data.getMon().get(i).getEnd_date(),
                            "mon",data.getMon().get(i).getPk_student_id().equals(studentId)));
                }
            }
            if (data.getTue() != null && data.getTue().size() > 0) {
                for (int i = 0; i < data.getTue().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getTue().get(i).getCourse_date(),
                            data.getTue().get(i).getPk_course_id(),
                            data.getTue().get(i).getTimes(),
                            data.getTue().get(i).getRealname(),
                            data.getTue().get(i).getStart_date(),
                            data.getTue().get(i).getEnd_date(),
                            "tue",data.getTue().get(i).getPk_student_id().equals(studentId)));
                }
            }
            if (data.getWed() != null && data.getWed().size() > 0) {
                for (int i = 0; i < data.getWed().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getWed().get(i).getCourse_date(),
                            data.getWed().get(i).getPk_course_id(),
                            data.getWed().get(i).getTimes(),
                            data.getWed().get(i).getRealname(),
                            data.getWed().get(i).getStart_date(),
                            data.getWed().get(i).getEnd_date(),
                            "wed",data.getWed().get(i).getPk_student_id().equals(studentId)));
                }
            }
            // Thursday is tagged "thu", the spelling getWeek(String) matches; an unmatched tag
            // would land in column 0.
            if (data.getThur() != null && data.getThur().size() > 0) {
                for (int i = 0; i < data.getThur().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getThur().get(i).getCourse_date(),
                            data.getThur().get(i).getPk_course_id(),
                            data.getThur().get(i).getTimes(),
                            data.getThur().get(i).getRealname(),
                            data.getThur().get(i).getStart_date(),
                            data.getThur().get(i).getEnd_date(),
                            "thu",data.getThur().get(i).getPk_student_id().equals(studentId)));
                }
            }
            if (data.getFri() != null && data.getFri().size() > 0) {
                for (int i = 0; i < data.getFri().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getFri().get(i).getCourse_date(),
                            data.getFri().get(i).getPk_course_id(),
                            data.getFri().get(i).getTimes(),
                            data.getFri().get(i).getRealname(),
                            data.getFri().get(i).getStart_date(),
                            data.getFri().get(i).getEnd_date(),
                            "fri",data.getFri().get(i).getPk_student_id().equals(studentId)));
                }
            }
            if (data.getSat() != null && data.getSat().size() > 0) {
                for (int i = 0; i < data.getSat().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getSat().get(i).getCourse_date(),
                            data.getSat().get(i).getPk_course_id(),
                            data.getSat().get(i).getTimes(),
                            data.getSat().get(i).getRealname(),
                            data.getSat().get(i).getStart_date(),
                            data.getSat().get(i).getEnd_date(),
                            "sat",data.getSat().get(i).getPk_student_id().equals(studentId)));
                }
            }
            if (data.getSun() != null && data.getSun().size() > 0) {
                for (int i = 0; i < data.getSun().size(); i++) {
                    dataListSave.add(new ChangeClassBean(data.getSun().get(i).getCourse_date(),
                            data.getSun().get(i).getPk_course_id(),
                            data.getSun().get(i).getTimes(),
                            data.getSun().get(i).getRealname(),
                            data.getSun().get(i).getStart_date(),
                            data.getSun().get(i).getEnd_date(),
                            "sun",data.getSun().get(i).getPk_student_id().equals(studentId)));
                }
            }
        }
        // Order matters here: within a column, a course earlier in dataListSave takes the higher
        // row, so server order within a day decides the rows.
        for (int i = 0; i < dataListSave.size(); i++) {
            addSaveData(getWeek(dataListSave.get(i).getWeek()), dataListSave.get(i));
        }
        // One refresh after all courses are placed.
        changeClassAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the course into the first free row of its column, stepping down by 7. Two Monday
     * courses go to cell 1, then cell 8. Past index 55 the course is dropped, so each day shows at
     * most eight courses and the recursion goes at most eight deep.
     */
    private void addSaveData(int position, ChangeClassBean changeClassBean) {
        if (position > 55) {
            return;
        } else if (TextUtils.isEmpty(dataList.get(position).getStartTime())) {
            dataList.set(position, changeClassBean);
        } else {
            addSaveData(position + 7, changeClassBean);
        }
    }

    /**
     * Maps a grid index to the day tag of its column; 0, 7, 14 and so on give "sun".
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
     * Maps a day tag back to its column index; a tag not listed returns 0, the Sunday column.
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
}
