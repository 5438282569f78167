/*
 * Shows a teacher's weekly lesson grid for one student and lets the teacher pick that student's
 * lessons and cancel them in one request. The student's id, name, phone and picture URL arrive as
 * intent extras. initView builds a 7-column grid of 56 placeholder cells, and initData calls
 * ConnectStudentData. Its response goes to showStudentClassData, which turns each lesson into a
 * CancelClassBean in dataListSave and drops it into the grid through addSaveData. Tapping a
 * selectable cell toggles it and shows the cancel button; confirming sends the checked course ids,
 * and a successful reply rebuilds the grid and reloads it.
 */
package com.drararen.svc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.drararen.svc.R;
import com.drararen.svc.activity.curriculum.ChangeClassListActivity;
import com.drararen.svc.adapter.rv.CancelClassAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.CancelClassBean;
import com.drararen.svc.model.QueryStudentCourseRuleBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;
import com.drararen.svc.widght.dialog.utils.CallPhoneUtil;
import com.drararen.svc.widght.dialog.utils.ChangeClassUtil;
import com.drararen.svc.widght.dialog.utils.ChooseOkUtil;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CancelClassActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.rcy_cancelClass)
    RecyclerView rcyCancelClass;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Backing list of the adapter, holding 56 cells that are either placeholders or lessons.
     * Lessons replace placeholders in place with set, so each index keeps its row and column.
     */
    private ArrayList<CancelClassBean> dataList;
    /**
     * Lessons parsed from the last response. showStudentClassData appends to this list and then
     * places every entry, so it must be cleared before a reload or earlier lessons get placed
     * again.
     */
    private ArrayList<CancelClassBean> dataListSave;
    private CancelClassAdapter cancelClassAdapter;
    /**
     * Drives the cancel button: it is visible while this is above 0, and each successful load
     * resets it to 0.
     */
    private int ckeckCount;//选中的条数
    private String studentId;
    private String mobile;//学生手机号
    private String realname;

    @Override
    protected int initLayout() {
        return R.layout.activity_cancel_class;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        dataList = new ArrayList<>();
        dataListSave = new ArrayList<>();
        // Extras are read once here. studentId decides which lessons get the selectable flag and
        // is sent with the cancel request. mobile may be null and is turned into "" only when
        // forwarded to the class list screen.
        studentId = getIntent().getStringExtra("studentId");
        realname = getIntent().getStringExtra("realname");
        mobile = getIntent().getStringExtra("mobile");//学生手机号
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // The header shows today's date, formatted with the device's default time zone.
        tvDate.setText(format.format(new Date()));
        // Fills the grid with 56 empty placeholder cells (8 rows of 7). Index i sits in column i
        // % 7, so column 0 is Sunday. Lessons are later dropped into these cells by addSaveData.
        for (int i = 0; i < 56; i++) {
            dataList.add(new CancelClassBean("", "", -1, "", "", "", getWeek(i), false, false));
        }
        //设置recycleview布局
        rcyCancelClass.setLayoutManager(new GridLayoutManager(mContext, 7));
        //设置适配器
        cancelClassAdapter = new CancelClassAdapter(R.layout.layout_cencel_class_item, dataList);
        rcyCancelClass.setAdapter(cancelClassAdapter);
        //设置点击事件，选中
        cancelClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //只有可选中的才能被选中
                if (dataList.get(position).isCheck() && (dataList.get(position).getStatus() == 0 || dataList.get(position).getStatus() == 1)) {
                    boolean checked = dataList.get(position).isChecked();
                    // The count changes before the flag flips. Checking a cell shows the button,
                    // and unchecking the last one (count back to 0) hides it.
                    if (!checked) {
                        ckeckCount++;
                        btnCancel.setVisibility(View.VISIBLE);
                    } else {
                        ckeckCount--;
                        if (ckeckCount == 0) {
                            btnCancel.setVisibility(View.GONE);
                        }
                    }
                    dataList.get(position).setChecked(!checked);
                    // Redraws the whole grid after one cell's flag changes.
                    cancelClassAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        ConnectStudentData();
    }

    @OnClick({R.id.tv_call, R.id.tv_back, R.id.tv_ticket, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                CallPhoneUtil.showCall(mContext, "联系学生：", mobile);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ticket:
                changeStudentClass();
                break;
            case R.id.btn_cancel:
                //底部取消后，弹框确认
                ChooseOkUtil.chooseOkShow(mContext, "确认取消「" + realname + "」的课程？", "取消", "确认", new OnCheckPre() {
                    @Override
                    public void onCheck(boolean isCheck) {
                        if (isCheck) {
                            saveToStudentCourseCancel();
                        }
                    }
                });
                break;
        }
    }

    //更换班级
    private void changeStudentClass() {
        //弹框
        ChangeClassUtil.showChangeClass(mContext, getIntent().getStringExtra("pic_url"), realname, new OnCheckPre() {
            @Override
            public void onCheck(boolean isCheck) {
                //跳转到列表
                Intent intent = new Intent(mContext, ChangeClassListActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("isTemporary", isCheck);
                intent.putExtra("realname", realname);
                intent.putExtra("pic_url", getIntent().getStringExtra("pic_url"));
                intent.putExtra("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);
                startActivity(intent);
            }
        });
    }

    /**
     * 提交取消课程
     */
    private void saveToStudentCourseCancel() {
        String courseIds = "";
        // Builds a comma-separated id list from every checked cell. For example, checked ids 12
        // and 15 give "12,15,", which is then trimmed to "12,15".
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                courseIds += dataList.get(i).getCourseId() + ",";
            }
        }
        //没有选中的课程时不提交
        if (TextUtils.isEmpty(courseIds)) {
            return;
        }
        courseIds += "";
        // Drops the one trailing comma the loop leaves after the last id.
        courseIds = courseIds.substring(0, courseIds.length() - 1);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("studentId", studentId);
        paramsMap.put("teacherId", SpUtlis.getUserId());
        paramsMap.put("courseIds", courseIds);
        Log.e("张三", new Gson().toJson(paramsMap).toString());
        OkhttpGsonUtils.getInstance()
                .postData(mContext, false, Api.SAVETOSTUDENTCOURSECANCEL, paramsMap,
                        BaseModel.class, new HttpInterface<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel bean) {
                                // Rebuilds the 56 placeholders and empties dataListSave before
                                // reloading, so cancelled lessons disappear and remaining ones are
                                // not placed twice. The reload's own success path resets
                                // ckeckCount and hides the button.
                                if (bean.getCode().equals("200")) {
                                    dataList.clear();
                                    for (int i = 0; i < 56; i++) {
                                        dataList.add(new CancelClassBean("", "", -1, "", "", "", getWeek(i), false, false));
                                    }
                                    cancelClassAdapter.notifyDataSetChanged();
                                    dataListSave.clear();
                                    ConnectStudentData();
                                } else {
                                    // A non-200 reply leaves the grid and the current selection as
                                    // they were.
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
     * Loads the schedule for the logged-in teacher. A "200" code resets the selection count and
     * hides the cancel button before the grid is filled.
     */
    private void ConnectStudentData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The query covers the teacher and the current week (type "1", week "now"), not just this
        // student. Lessons of other students come back too and are told apart by pk_student_id in
        // showStudentClassData.
        paramsMap.put("teacherId", SpUtlis.getUserId());
        paramsMap.put("type", "1");
        paramsMap.put("week", "now");//type和week默认为1和now
        OkhttpGsonUtils.getInstance()
                .postData(mContext, false, Api.SEARCHSTUDENTCLASS, paramsMap,
                        QueryStudentCourseRuleBean.class, new HttpInterface<QueryStudentCourseRuleBean>() {
                            @Override
                            public void onSuccess(QueryStudentCourseRuleBean bean) {
                                if (bean.getCode().equals("200")) {
                                    // The reset happens before the grid is refilled; if the call
                                    // fails, the previous selection and button state stay.
                                    ckeckCount = 0;
                                    btnCancel.setVisibility(View.GONE);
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

    //展示学生的排课信息
    private void showStudentClassData(QueryStudentCourseRuleBean.DataBean data) {
        // Each weekday list is converted in Monday-to-Sunday order, and its day tag comes from the
        // list it came from. The Thursday list is tagged "thu" to match getWeek(String). The
        // eighth argument is true only when the lesson's student id equals this screen's
        // studentId. When data is null, whatever is already in dataListSave is still placed.
        if (data != null) {
            if (data.getMon() != null && data.getMon().size() > 0) {
                for (int i = 0; i < data.getMon().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getMon().get(i).getCourse_date(), data.getMon().get(i).getPk_course_id(),
                            data.getMon().get(i).getTimes(), data.getMon().get(i).getRealname(), data.getMon().get(i).getStart_date(),
                            data.getMon().get(i).getEnd_date(), "mon", data.getMon().get(i).getPk_student_id().equals(studentId) ? true : false,
                            false);
                    dataListSave.add(cancelClassBean);
                }
            }
            if (data.getTue() != null && data.getTue().size() > 0) {
                for (int i = 0; i < data.getTue().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getTue().get(i).getCourse_date(), data.getTue().get(i).getPk_course_id(),
                            data.getTue().get(i).getTimes(), data.getTue().get(i).getRealname(), data.getTue().get(i).getStart_date(),
                            data.getTue().get(i).getEnd_date(), "tue", data.getTue().get(i).getPk_student_id().equals(studentId) ? true : false, false);
                    dataListSave.add(cancelClassBean);
                }
            }
            if (data.getWed() != null && data.getWed().size() > 0) {
                for (int i = 0; i < data.getWed().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getWed().get(i).getCourse_date(), data.getWed().get(i).getPk_course_id(),
                            data.getWed().get(i).getTimes(), data.getWed().get(i).getRealname(), data.getWed().get(i).getStart_date(),
                            data.getWed().get(i).getEnd_date(), "wed", data.getWed().get(i).getPk_student_id().equals(studentId) ? true : false, false);
                    dataListSave.add(cancelClassBean);
                }
            }
            if (data.getThur() != null && data.getThur().size() > 0) {
                for (int i = 0; i < data.getThur().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getThur().get(i).getCourse_date(), data.getThur().get(i).getPk_course_id(),
                            data.getThur().get(i).getTimes(), data.getThur().get(i).getRealname(), data.getThur().get(i).getStart_date(),
                            data.getThur().get(i).getEnd_date(), "thu", data.getThur().get(i).getPk_student_id().equals(studentId) ? true : false, false);
                    dataListSave.add(cancelClassBean);
                }
            }
            if (data.getFri() != null && data.getFri().size() > 0) {
                for (int i = 0; i < data.getFri().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getFri().get(i).getCourse_date(), data.getFri().get(i).getPk_course_id(),
                            data.getFri().get(i).getTimes(), data.getFri().get(i).getRealname(), data.getFri().get(i).getStart_date(),
                            data.getFri().get(i).getEnd_date(), "fri", data.getFri().get(i).getPk_student_id().equals(studentId) ? true : false, false);
                    dataListSave.add(cancelClassBean);
                }
            }
            if (data.getSat() != null && data.getSat().size() > 0) {
                for (int i = 0; i < data.getSat().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getSat().get(i).getCourse_date(), data.getSat().get(i).getPk_course_id(),
                            data.getSat().get(i).getTimes(), data.getSat().get(i).getRealname(), data.getSat().get(i).getStart_date(),
                            data.getSat().get(i).getEnd_date(), "sat", data.getSat().get(i).getPk_student_id().equals(studentId) ? true : false, false);
                    dataListSave.add(cancelClassBean);
                }
            }
            if (data.getSun() != null && data.getSun().size() > 0) {
                for (int i = 0; i < data.getSun().size(); i++) {
                    CancelClassBean cancelClassBean = new CancelClassBean(data.getSun().get(i).getCourse_date(), data.getSun().get(i).getPk_course_id(),
                            data.getSun().get(i).getTimes(), data.getSun().get(i).getRealname(), data.getSun().get(i).getStart_date(),
                            data.getSun().get(i).getEnd_date(), "sun", data.getSun().get(i).getPk_student_id().equals(studentId) ? true : false, false);
                    dataListSave.add(cancelClassBean);
                }
            }
        }
        // Placement order sets the rows: within a column, lessons fill from top to bottom in the
        // order the server listed them.
        for (int i = 0; i < dataListSave.size(); i++) {
            int week = getWeek(dataListSave.get(i).getWeek());
            addSaveData(week, dataListSave.get(i));
        }
        cancelClassAdapter.notifyDataSetChanged();
    }

    /**
     * Puts a lesson in the first free cell of column num, stepping down one row (+7) at a time.
     * For example, a Wednesday lesson starts at index 3; if 3 and 10 are taken it lands in 17.
     * Past index 55, meaning more than 8 lessons on that day, the lesson is not placed.
     */
    private void addSaveData(int num, CancelClassBean courseBean) {
        if (num > 55) {
            return;
        } else {
            // A cell counts as free when its start time is empty, as every placeholder's is. A
            // lesson with an empty start time would therefore be overwritten by the next lesson in
            // its column.
            if (TextUtils.isEmpty(dataList.get(num).getStartTime())) {
                dataList.set(num, courseBean);
            } else {
                addSaveData(num + 7, courseBean);
            }
        }
    }

    //根据标记位，返回周m，tus,
    private String getWeek(int num) {
        // Maps a grid index to its column's day tag. num % 7 is 0 to 6 for any non-negative index,
        // so default is reached only for a negative one.
        switch (num % 7) {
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
            default:
                return "";
        }
    }

    //根据周几，返回标记位
    private int getWeek(String week) {
        // Inverse of getWeek(int). "sun" and any unknown tag both map to column 0, so an
        // unexpected tag lands in the Sunday column.
        switch (week) {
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
            case "sun":
            default:
                return 0;
        }
    }
}
