/*
 * Lets a teacher edit a student's weekly course rule on a seven-column grid and post it back.
 * initView reads the student and any existing rule from the launching intent, puts each loaded
 * entry into the first free cell of its weekday column, and wires taps and long presses. A tap on
 * an empty cell asks ArrangeClassTimeSetActivity for times, which onActivityResult writes into
 * that cell. A long press marks one filled cell, and a second tap on it clears it; both listeners
 * share touchPosition. Saving gathers every filled editable cell into an AddClassBean and posts
 * it, closing the screen on code 200.
 */
package com.drararen.svc.activity.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.ArrangeClassAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.AddClassBean;
import com.drararen.svc.model.ArrangeClassBean;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.QueryStudentCourseRuleBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;
import com.drararen.svc.widght.dialog.utils.CallPhoneUtil;
import com.drararen.svc.widght.dialog.utils.ChooseOkUtil;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改课程规则
 */
public class EditingRulesActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rcy_arrangeClass)
    RecyclerView rcyArrangeClass;
    @BindView(R.id.tv_add)
    Button tvAdd;

    /**
     * Holds 70 cells, 10 rows of 7, and a further row for each loaded entry a day has past ten.
     * Cell i belongs to weekday i % 7, so column 0 is Sunday.
     */
    private ArrayList<ArrangeClassBean> dataList;
    private ArrangeClassAdapter arrangeClassAdapter;
    /**
     * Index of the one cell marked by a long press, or -1 when none is; at most one cell is marked
     * at a time, because a press or tap elsewhere removes the old mark instead of adding a second.
     */
    private int touchPosition = -1;
    /**
     * Existing rule from the parcelable extra; when it is null the grid keeps only its blank
     * cells.
     */
    private QueryStudentCourseRuleBean.DataBean data;
    private String realname;
    private String studentId;
    private String mobile;


    @Override
    protected void initView() {
//        状态栏文字变黑
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);

        // All four extras are read once here: studentId goes into the save request, mobile to the
        // call dialog, data fills the grid and realname is written into each cell the user fills.
        studentId = getIntent().getStringExtra("studentId");
        mobile = getIntent().getStringExtra("mobile");
        data = getIntent().getParcelableExtra("data");
        realname = getIntent().getStringExtra("realname");

        dataList = new ArrayList<>();
        ArrayList<ArrangeClassBean> dataListTemp = new ArrayList<>();
        for (int i = 0; i < 70; i++) {
            // Blank cells carry status -1, empty times and readonly "0", so they open the time
            // picker on tap and are skipped on save; getWeek(i) gives each its column's weekday.
            ArrangeClassBean arrangeClassBean = new ArrangeClassBean("", -1, "", "", getWeek(i), "0");
            dataList.add(arrangeClassBean);
        }
        // Entries are gathered per weekday into a temporary list first and placed only after the
        // blank grid exists; a null or empty day list adds nothing, and within a day the server
        // order decides which entry takes the upper row.
        if (data!=null){
            if (data.getMon() != null && data.getMon().size() > 0)
                for (int i = 0; i < data.getMon().size(); i++) {
                    // The server type becomes the cell status and its readonly flag is kept, so
                    // locked entries ignore taps and are left out of the save.
                    ArrangeClassBean bean = new ArrangeClassBean(data.getMon().get(i).getRealname(), data.getMon().get(i).getType(), data.getMon().get(i).getStart_date(), data.getMon().get(i).getEnd_date(), "mon", data.getMon().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
            if (data.getTue() != null && data.getTue().size() > 0)
                for (int i = 0; i < data.getTue().size(); i++) {
                    ArrangeClassBean bean = new ArrangeClassBean(data.getTue().get(i).getRealname(), data.getTue().get(i).getType(), data.getTue().get(i).getStart_date(), data.getTue().get(i).getEnd_date(), "tue", data.getTue().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
            if (data.getWed() != null && data.getWed().size() > 0)
                for (int i = 0; i < data.getWed().size(); i++) {
                    ArrangeClassBean bean = new ArrangeClassBean(data.getWed().get(i).getRealname(), data.getWed().get(i).getType(), data.getWed().get(i).getStart_date(), data.getWed().get(i).getEnd_date(), "wed", data.getWed().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
            if (data.getThur() != null && data.getThur().size() > 0)
                for (int i = 0; i < data.getThur().size(); i++) {
                    ArrangeClassBean bean = new ArrangeClassBean(data.getThur().get(i).getRealname(), data.getThur().get(i).getType(), data.getThur().get(i).getStart_date(), data.getThur().get(i).getEnd_date(), "thu", data.getThur().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
            if (data.getFri() != null && data.getFri().size() > 0)
                for (int i = 0; i < data.getFri().size(); i++) {
                    ArrangeClassBean bean = new ArrangeClassBean(data.getFri().get(i).getRealname(), data.getFri().get(i).getType(), data.getFri().get(i).getStart_date(), data.getFri().get(i).getEnd_date(), "fri", data.getFri().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
            if (data.getSat() != null && data.getSat().size() > 0)
                for (int i = 0; i < data.getSat().size(); i++) {
                    ArrangeClassBean bean = new ArrangeClassBean(data.getSat().get(i).getRealname(), data.getSat().get(i).getType(), data.getSat().get(i).getStart_date(), data.getSat().get(i).getEnd_date(), "sat", data.getSat().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
            if (data.getSun() != null && data.getSun().size() > 0)
                for (int i = 0; i < data.getSun().size(); i++) {
                    ArrangeClassBean bean = new ArrangeClassBean(data.getSun().get(i).getRealname(), data.getSun().get(i).getType(), data.getSun().get(i).getStart_date(), data.getSun().get(i).getEnd_date(), "sun", data.getSun().get(i).getReadonly());
                    dataListTemp.add(bean);
                }
        }

        // getWeek(String) turns the weekday tag into its column in row 0, e.g. "wed" gives 3;
        // addSaveData then steps down 7 at a time, so a third Wednesday entry lands at 17 after 3
        // and 10 are taken.
        for (int i = 0; i < dataListTemp.size(); i++) {
            addSaveData(getWeek(dataListTemp.get(i).getWeek()),dataListTemp.get(i));
        }
        Log.e("周航",new Gson().toJson(dataListTemp));
        // Seven spans match the seven weekday columns, so list index i shows in row i / 7, column
        // i % 7.
        rcyArrangeClass.setLayoutManager(new GridLayoutManager(mContext, 7));
        arrangeClassAdapter = new ArrangeClassAdapter(R.layout.layout_arrange_class_item, dataList);
        rcyArrangeClass.setAdapter(arrangeClassAdapter);

        arrangeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Locked cells ignore taps entirely.
                if (dataList.get(position).getReadonly().equals("1"))
                    return;
                // A second tap on the marked cell clears its status and times, so it counts as
                // free again and drops out of the save; its name and weekday stay.
                if (touchPosition != -1 && touchPosition == position) {
                    ArrangeClassBean bean = dataList.get(position);
                    bean.setStatus(-1);
                    bean.setStartTime("");
                    bean.setEndTime("");
                    bean.setTouch(false);
                    adapter.notifyDataSetChanged();
                    touchPosition = -1;
                    return;
                }
                // While another cell is marked, a tap only removes that mark and does nothing
                // else.
                if (touchPosition != -1) {
                    dataList.get(touchPosition).setTouch(false);
                    adapter.notifyDataSetChanged();
                    touchPosition = -1;
                    return;
                }

                // Only an empty cell opens the time picker; a filled, unmarked cell ignores taps.
                // Request code 1 and the position extra let onActivityResult find the cell again.
                if (dataList.get(position).getStatus() == -1) {
                    Intent intent = new Intent(mContext, ArrangeClassTimeSetActivity.class);
                    intent.putExtra("type", "add");
                    intent.putExtra("position", position);
                    intent.putExtra("week",getWeek(position));
                    startActivityForResult(intent, 1);
                }
            }
        });

        arrangeClassAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true reports the long press as handled, locked cells included.
                if (dataList.get(position).getReadonly().equals("1"))
                    return true;
                // If a different cell is marked, this press only unmarks it; otherwise an unmarked
                // filled cell becomes the marked one. Pressing the cell that is already marked
                // changes nothing.
                if (touchPosition != -1 && touchPosition != position) {
                    dataList.get(touchPosition).setTouch(false);
                    arrangeClassAdapter.notifyDataSetChanged();
                    touchPosition = -1;
                } else if (!dataList.get(position).isTouch() && dataList.get(position).getStatus() != -1) {
                    dataList.get(position).setTouch(true);
                    touchPosition = position;
                    arrangeClassAdapter.notifyDataSetChanged();
                }
                return true;

            }
        });

    }

    /**
     * Posts the student id, the logged-in teacher id and the rule JSON to Api.ARRANGECLASS and
     * reads the reply as a BaseModel.
     */
    private void addStudentCourseRule(AddClassBean addClassBean) {

        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("studentId", studentId);
        paramsMap.put("teacherId", SpUtlis.getUserId());
        // When the bean serializes to exactly two characters, as the empty object "{}" does,
        // ruleJsonData is left out of the request.
        if (new Gson().toJson(addClassBean).length() != 2)
            paramsMap.put("ruleJsonData", new Gson().toJson(addClassBean));
        Log.e("周航", new Gson().toJson(paramsMap));

        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.ARRANGECLASS, paramsMap, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Only code "200" closes the screen; any other code shows the server message and
                // keeps the edits on screen.
                if (baseModel.getCode().equals("200")) {
                    finish();
                } else
                    showToast(baseModel.getMessage());
            }

            @Override
            public void onErro(Exception e) {

                // A failed request shows the exception's message and leaves the screen open.
                showToast(e.getMessage());
            }
        });

    }

    // 放入该星期列中第一个空的格子，每行 7 格
    private void addSaveData(int position, ArrangeClassBean courseData) {
        // A day with more entries than rows gets another row of free cells.
        if (position >= dataList.size()) {
            for (int i = 0; i < 7; i++) {
                // getWeek(dataList.size()) is read before each add, and the size is a multiple of
                // 7 here, so the seven new cells get Sunday through Saturday in order, matching
                // their columns.
                dataList.add(new ArrangeClassBean("", -1, "", "", getWeek(dataList.size()), "0"));
            }
        }
        // A cell counts as free when its start time is empty; a filled cell sends the entry to the
        // same column one row down.
        if (TextUtils.isEmpty(dataList.get(position).getStartTime())) {
            dataList.set(position, courseData);
        }else {
            addSaveData(position+7,courseData);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 that came back RESULT_OK are applied; a cancelled picker
        // leaves the cell empty.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String startHour = data.getStringExtra("startHour");
            String startMin = data.getStringExtra("startMin");
            String endHour = data.getStringExtra("endHour");
            String endMin = data.getStringExtra("endMin");
            // Without a position extra the result lands in cell 0.
            int position = data.getIntExtra("position", 0);
            ArrangeClassBean arrangeClassBean = dataList.get(position);
            // The start hour picks the time-of-day status: before 13 gives 0, 13 to 17 gives 1, 18
            // or later gives 2; e.g. startHour "14" gives 1.
            if (Integer.parseInt(startHour) < 13) {
                arrangeClassBean.setStatus(0);
            } else if (Integer.parseInt(startHour) < 18) {
                arrangeClassBean.setStatus(1);
            } else {
                arrangeClassBean.setStatus(2);
            }
            // The filled cell is editable, takes the student's name and gets its column's weekday
            // again.
            arrangeClassBean.setReadonly("0");
            arrangeClassBean.setRealName(realname);
            arrangeClassBean.setWeek(getWeek(position));
            // The parts are joined as given, e.g. "9" and "05" give "9:05", and these strings are
            // what the save sends.
            arrangeClassBean.setStartTime(startHour + ":" + startMin);
            arrangeClassBean.setEndTime(endHour + ":" + endMin);
            arrangeClassAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a list index to its column's weekday key by index % 7, e.g. 16 gives "tue"; only a
     * negative index, whose Java remainder is negative, reaches the empty default.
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
            default:
                return "";
        }
    }

    /**
     * Gives the row-0 column for a weekday key, the inverse of getWeek(int) there; any unknown key
     * falls back to 0, the Sunday column.
     */
    private int getWeek(String week) {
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
                return 0;
            default:
                return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_editing_rules_list;
    }

    @OnClick({R.id.tv_back, R.id.tv_add,R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                // Saving asks for confirmation first; only the confirm button builds and posts the
                // rule.
                ChooseOkUtil.chooseOkShow(mContext, "是否保存当前课程规则", "取消", "确认", new OnCheckPre() {
                    @Override
                    public void onCheck(boolean isClick) {
                        if (isClick) {
                            AddClassBean addClassBean = new AddClassBean();
                            for (int i = 0; i < dataList.size(); i++) {
                                // Cells with an empty start time or readonly "1" are skipped, so
                                // locked entries loaded from the server are not sent again.
                                if (!TextUtils.isEmpty(dataList.get(i).getStartTime())&&!dataList.get(i).getReadonly().equals("1")) {
                                    // Each setter appends to its weekday's list, so every filled
                                    // row of a column is sent, each as "status|start|end", e.g.
                                    // "1|14:30|16:00".
                                    switch (dataList.get(i).getWeek()) {
                                        case "sun":
                                            addClassBean.setSun(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                        case "mon":
                                            addClassBean.setMon(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                        case "tue":
                                            addClassBean.setTue(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                        case "wed":
                                            addClassBean.setWed(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                        case "thu":
                                            addClassBean.setThur(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                        case "fri":
                                            addClassBean.setFri(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                        case "sat":
                                            addClassBean.setSat(dataList.get(i).getStatus() + "|" + dataList.get(i).getStartTime() + "|" + dataList.get(i).getEndTime());
                                            break;
                                    }
                                }
                            }
                            // The request is posted even when no cell qualified.
                            addStudentCourseRule(addClassBean);
                        }
                    }
                });
                break;
            case R.id.tv_call:
                // Offers a call to the student's mobile number from the intent.
                CallPhoneUtil.showCall(mContext, "联系学生：",mobile);
                break;
        }
    }
}
