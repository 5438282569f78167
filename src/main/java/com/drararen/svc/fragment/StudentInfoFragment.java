/*
 * Shows one bound student on the main screen and sends the teacher's actions for that student to
 * other screens and server requests. The bean given to the constructor is read by setStudentData
 * during initData. That method fills the labels and the four weekly bars, and copies studentId,
 * realname, username and pic_url into fields that later requests and Intents reuse. Each onResume
 * refreshes the pending-bind badge and, once studentId is set, the course reminder. Swipes on the
 * root view either check whether a classroom can be entered or open MineActivity. Adding or
 * unbinding a student posts MainInitStudentEvent, and picking another student posts
 * StudentChangeEvent.
 */
package com.drararen.svc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drararen.svc.R;
import com.drararen.svc.activity.CallHelpActivity;
import com.drararen.svc.activity.CancelClassActivity;
import com.drararen.svc.activity.classroom.ClassRoomActivity;
import com.drararen.svc.activity.clockInHistory.ClockHistoryActivity;
import com.drararen.svc.activity.curriculum.ArrangeClassActivity;
import com.drararen.svc.activity.curriculum.ArrangeClassListActivity;
import com.drararen.svc.activity.curriculum.ChangeClassListActivity;
import com.drararen.svc.activity.historyCurriculum.HistoryCurriculumActivity;
import com.drararen.svc.activity.mine.MineActivity;
import com.drararen.svc.common.MainBaseFragment;
import com.drararen.svc.event.MainInitStudentEvent;
import com.drararen.svc.event.StudentChangeEvent;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.BindStudentInformationBean;
import com.drararen.svc.model.GetCourseRemindBean;
import com.drararen.svc.model.HandledBindCountBean;
import com.drararen.svc.model.MainActivityBean;
import com.drararen.svc.model.QueryCanenterClassRoomBean;
import com.drararen.svc.model.QueryStudentCourseRuleBean;
import com.drararen.svc.model.SmsCodeBean;
import com.drararen.svc.utils.DpUtils;
import com.drararen.svc.utils.PhoneNumberVerificationUtils;
import com.drararen.svc.utils.PopupWindowUtlis;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;
import com.drararen.svc.widght.dialog.presenter.OnStudentOnClick;
import com.drararen.svc.widght.dialog.presenter.OnTextPre;
import com.drararen.svc.widght.dialog.utils.AddStudentUtil;
import com.drararen.svc.widght.dialog.utils.CallPhoneUtil;
import com.drararen.svc.widght.dialog.utils.ChangeClassUtil;
import com.drararen.svc.widght.dialog.utils.ChooseHuUtil;
import com.drararen.svc.widght.dialog.utils.ChooseOkUtil;
import com.drararen.svc.widght.dialog.utils.MyStudentUtil;
import com.drararen.svc.widght.dialog.utils.SelfCheckUtil;
import com.drararen.svc.widght.ui.MyGestureListener;
import com.drararen.svc.widght.ui.SlidingEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentInfoFragment extends MainBaseFragment {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.icon_num)
    CardView iconNum;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_yearCompany)
    TextView tvYearCompany;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.tv_classTime)
    TextView tvClassTime;
    @BindView(R.id.ivClassIcon)
    ImageView ivClassIcon;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.week1)
    View week1;
    @BindView(R.id.week2)
    View week2;
    @BindView(R.id.week3)
    View week3;
    @BindView(R.id.week4)
    View week4;
    @BindView(R.id.rl_total1)
    RelativeLayout rlTotal1;
    @BindView(R.id.rl_total2)
    RelativeLayout rlTotal2;
    @BindView(R.id.rl_total3)
    RelativeLayout rlTotal3;
    @BindView(R.id.rl_total4)
    RelativeLayout rlTotal4;
    @BindView(R.id.tv_wk1)
    TextView tvWk1;
    @BindView(R.id.tv_wk2)
    TextView tvWk2;
    @BindView(R.id.tv_wk3)
    TextView tvWk3;
    @BindView(R.id.tv_wk4)
    TextView tvWk4;
    @BindView(R.id.tv_timeCount)
    TextView tvTimeCount;
    @BindView(R.id.tv_presetTime)
    TextView tvPresetTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_checkInfo)
    RelativeLayout rlCheckInfo;
    @BindView(R.id.rl_classChange)
    RelativeLayout rlClassChange;
    @BindView(R.id.rl_classCancel)
    RelativeLayout rlClassCancel;
    @BindView(R.id.rl_callParent)
    RelativeLayout rlCallParent;
    @BindView(R.id.tv_callHelp)
    TextView tvCallHelp;
    @BindView(R.id.tv_clockHistory)
    TextView tvClockHistory;
    @BindView(R.id.tv_classTable)
    TextView tvClassTable;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Set only by setStudentData when a student is bound, and sent as studentId by the classroom,
     * reminder, schedule and history actions. It stays null when the bean is missing or reports no
     * bound student.
     */
    private String studentId;
    /**
     * The student shown here. It is null after the no-argument constructor, and then
     * setStudentData takes the unbound branch.
     */
    private MainActivityBean.DataBean mainActivityBean;
    /**
     * Only set by the two-argument constructor. It is handed to the student picker opened by a
     * long press on the avatar.
     */
    private List<MainActivityBean.DataBean> dataList;
    private GestureDetector gestureDetector;
    /**
     * Both are written by getCourseRemind from the reminder response, and keep their previous
     * values when a later reminder request returns no data.
     */
    private String pk_course_id;
    private String start_date;
    /**
     * Assigned only when the bean has a non-empty picture URL, so it can stay null. It is passed
     * on to the classroom, course change and cancel screens.
     */
    private String pic_url;
    /**
     * realname and username are copied from the bean in setStudentData. They travel as the
     * "realname" and "mobile" extras of the course screens.
     */
    private String realname;
    private String username;
    /**
     * Holds the student info popup from showPopupWindow, so that unBindStudent can dismiss it
     * before sending the unbind request.
     */
    private PopupWindow popupWindow;

    /**
     * Leaves dataList null, so the long-press picker receives no student list from this instance.
     */
    public StudentInfoFragment(MainActivityBean.DataBean mainActivityBean) {
        this.mainActivityBean = mainActivityBean;
    }

    public StudentInfoFragment() {
    }

    /**
     * Supplies both the shown student and the full list used by the long-press picker.
     */
    public StudentInfoFragment(MainActivityBean.DataBean mainActivityBean, List<MainActivityBean.DataBean> dataList) {
        this.mainActivityBean = mainActivityBean;
        this.dataList = dataList;
    }

    @Override
    public void refreshData(Object event) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the subscriber lives for
        // the whole fragment lifetime rather than only while visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // studentId is filled only by setStudentData, so the reminder request is skipped until a
        // bound student has been loaded. The bind count does not depend on a student and is always
        // requested.
        if (!TextUtils.isEmpty(studentId)) {
            getCourseRemind();
        }
        getUnhandledBindCount();
    }

    /**
     * Asks the server how many bind requests are pending for the logged-in teacher. The count is
     * shown as text inside the badge card. An empty value, a code other than "200" or a failed
     * request hides the badge; the last two also show a toast.
     */
    private void getUnhandledBindCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherId", SpUtlis.getUserId());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.getUnhandledBindCount, params, HandledBindCountBean.class, new HttpInterface<HandledBindCountBean>() {
            @Override
            public void onSuccess(HandledBindCountBean countBean) {
                Log.e("王明", "onSuccess: ");
                if (countBean.getCode().equals("200")) {
                    // The count arrives as a string, so an empty string is the "nothing pending"
                    // case rather than a zero.
                    if (!TextUtils.isEmpty(countBean.getData())) {
                        iconNum.setVisibility(View.VISIBLE);
                        text.setText(countBean.getData());
                    } else {
                        iconNum.setVisibility(View.GONE);
                    }
                } else {
                    iconNum.setVisibility(View.GONE);
                    mContext.showToast(countBean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                iconNum.setVisibility(View.GONE);
                mContext.showToast(e.getMessage());
            }
        });
    }


    @Override
    protected void initView() {
        // A long press on the avatar opens the student picker. The chosen grid index is posted as
        // StudentChangeEvent, and the unbind entry of that dialog does nothing here.
        ivHead.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MyStudentUtil.showMyStudentDialog(mContext, dataList, new OnStudentOnClick() {
                    @Override
                    public void onClickGridViewOnClick(int index) {
                        EventBus.getDefault().post(new StudentChangeEvent(index));
                    }

                    @Override
                    public void onClickUnbindViewOnclick() {

                    }
                });
                // Returning true consumes the long press, so the avatar's ordinary click handler
                // (the student info popup) does not also run when the finger lifts.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // The root view hands every touch to the gesture detector and returns true. This keeps
        // receiving the whole down-move-up sequence, which a swipe needs to be recognised.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // gestureDetector is assigned just below, in the same call. Touch events are
                // only delivered after initData returns, so it is non-null by the time this runs.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        // MyGestureListener reports horizontal swipes through the SlidingEvent callbacks.
        gestureDetector = new GestureDetector(getActivity(), new MyGestureListener(new SlidingEvent() {
            @Override
            public void right() {
                // A swipe toward the classroom only does something when a bound student with an id
                // was loaded. Otherwise it is ignored silently, without a toast.
                if (mainActivityBean != null) {
                    if (!TextUtils.isEmpty(studentId)) {
                        JoinClassRoom();
                    }
                }
            }

            @Override
            public void left() {
                // The other swipe direction opens MineActivity through the host's openLeftActivity
                // helper, whatever the binding state.
                mContext.openLeftActivity(MineActivity.class);
            }
        }));
        // Runs after the listeners are set up, so studentId and the other copied fields exist
        // before onResume or any gesture can use them.
        setStudentData();
    }

    //课堂进入
    private void JoinClassRoom() {
        // Asks the server whether the teacher may enter a classroom with this student now. Only a
        // "200" code with data whose flag is "1" opens ClassRoomActivity. A null data object or
        // any other flag shows the server message instead.
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherId", SpUtlis.getUserId());
        params.put("studentId", studentId);
        Log.e("赵华", new Gson().toJson(params));
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYCANENTERCLASSROOM, params, QueryCanenterClassRoomBean.class, new HttpInterface<QueryCanenterClassRoomBean>() {
            @Override
            public void onSuccess(QueryCanenterClassRoomBean canenterClassRoom) {
                if (canenterClassRoom.getCode().equals("200")) {
                    if (canenterClassRoom.getData() != null && canenterClassRoom.getData().getFlag().equals("1")) {
                        // The five values pair with the key names below by position: studentId,
                        // the courseId from the response, pic_url, realname, username. Reordering
                        // one list without the other mixes up the extras.
                        ArrayList<String> values = new ArrayList<>();
                        values.add(studentId);
                        values.add(canenterClassRoom.getData().getCourseId());
                        // pic_url and realname come from setStudentData and may be null when the
                        // bean lacked them.
                        values.add(pic_url);
                        values.add(realname);
                        values.add(username);
                        mContext.openActivity(ClassRoomActivity.class, values, new String[]{"studentId", "courseId", "pic_url", "realname", "username"});
                    } else {
                        mContext.showToast(canenterClassRoom.getMessage());
                    }
                } else {
                    mContext.showToast(canenterClassRoom.getMessage());
                }

            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });
    }

    //获取课程提醒
    private void getCourseRemind() {
        // Fetches the next course reminder for this teacher and student. Only a "200" code with
        // data replaces the reminder text and shows the icon, so other codes leave the earlier
        // text as it was. Request errors show a toast.
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherId", SpUtlis.getUserId());
        params.put("studentId", studentId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.GETCOURSEREMIND, params, GetCourseRemindBean.class, new HttpInterface<GetCourseRemindBean>() {
            @Override
            public void onSuccess(GetCourseRemindBean courseRemindData) {
                if (courseRemindData.getCode().equals("200")) {
                    if (courseRemindData.getData() != null) {
                        GetCourseRemindBean.DataBean data = courseRemindData.getData();
                        pk_course_id = data.getPk_course_id();
                        start_date = data.getStart_date();
                        // The displayed text is the reminder label followed by the server's d
                        // field, while the course id and start date are kept aside in fields.
                        tvClassTime.setText("课程提醒：" + data.getD());
                        ivClassIcon.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });
    }

    private void setStudentData() {
        // A bean with getAnInt() equal to 0 is the bound-student case. The same test gates most
        // actions in onViewClicked.
        if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {//有绑定的学生
            studentId = mainActivityBean.getPk_student_id();
            tvYear.setText(mContext.checkText(mainActivityBean.getAge() + ""));
            realname = mainActivityBean.getRealname();
            userName.setText(mContext.checkText(mainActivityBean.getRealname()));
            String signTime = mainActivityBean.getSignTime();
            int today = mainActivityBean.getToday();
            // The today count is turned into text by string concatenation before checkText sees
            // it, e.g. 25 becomes "25".
            tvTimeCount.setText(mContext.checkText(today + ""));
            tvPresetTime.setText("预设时间: " + mContext.checkText(signTime) + "min");
            tvStatus.setText("状态 " + mContext.checkText(mainActivityBean.getState()));
            // The ratio goes into the label as it comes, with a percent sign appended, e.g. 12
            // shows as the comparison label followed by "12%".
            tvPercentage.setText("较昨日对比" + mainActivityBean.getRatio() + "%");
            username = mainActivityBean.getUsername();
            // The picture is loaded with Glide only when a URL is present. Otherwise the avatar
            // keeps whatever image the layout gives it, and pic_url stays unset.
            if (!TextUtils.isEmpty(mainActivityBean.getPic_url())) {
                pic_url = mainActivityBean.getPic_url();
                Glide.with(mContext).load(mainActivityBean.getPic_url()).into(ivHead);
            }
            // Each weekly value is read as two numbers separated by "|". The bar height in dp is
            // 100 divided by the first number times the second, so the second number's share of
            // the first scales a 100 dp bar.
            if (mainActivityBean.getCourse() != null) {
                MainActivityBean.DataBean.CourseBean course = mainActivityBean.getCourse();
                if (course.get_$1() != null) {
                    String[] split = course.get_$1().split("\\|");
                    // Worked example: "5|2" gives 100.0 / 5 * 2 = 40 dp, and "3|1" gives 33.33,
                    // which the int cast truncates to 33 dp before converting to pixels.
                    int heightDp = (int) (100.0 / Double.parseDouble(split[0]) * Double.parseDouble(split[1]));
                    week1.getLayoutParams().height = DpUtils.dip2px(mContext, heightDp);

                }
                // Weeks two to four repeat the same calculation on their own bar, and a null value
                // leaves that bar at its layout height.
                if (course.get_$2() != null) {
                    String[] split = course.get_$2().split("\\|");
                    int heightDp = (int) (100.0 / Double.parseDouble(split[0]) * Double.parseDouble(split[1]));
                    week2.getLayoutParams().height = DpUtils.dip2px(mContext, heightDp);
                }
                if (course.get_$3() != null) {
                    String[] split = course.get_$3().split("\\|");
                    int heightDp = (int) (100.0 / Double.parseDouble(split[0]) * Double.parseDouble(split[1]));
                    week3.getLayoutParams().height = DpUtils.dip2px(mContext, heightDp);
                }
                if (course.get_$4() != null) {
                    String[] split = course.get_$4().split("\\|");
                    int heightDp = (int) (100.0 / Double.parseDouble(split[0]) * Double.parseDouble(split[1]));
                    week4.getLayoutParams().height = DpUtils.dip2px(mContext, heightDp);
                }
            }
        } else {//没有绑定的学生
            // Disabling the avatar stops both its tap and its long press. Both of those need a
            // bound student, since the tap reads the bean's student id.
            ivHead.setEnabled(false);
            userName.setText("添加学生");
        }
    }

    @OnClick({R.id.rl_add, R.id.rl_checkInfo, R.id.rl_classChange, R.id.rl_classCancel, R.id.rl_callParent, R.id.tv_callHelp, R.id.tv_clockHistory, R.id.tv_classTable, R.id.rl_total1, R.id.rl_total2, R.id.rl_total3, R.id.rl_total4, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head://点击头像
                // The avatar tap fetches the bound student's details and shows them in a popup
                // anchored under the avatar.
                getBindStudentInfo();
                break;
            case R.id.rl_add://添加学生
                AddStudentUtil.showAddStudent(mContext, new OnTextPre() {
                    @Override
                    public void onText(String text) {
                        // The text from the add dialog is only sent when it passes the phone
                        // number check; otherwise a toast asks the user to check the number.
                        if (PhoneNumberVerificationUtils.IsPhone(text)) {
                            getStudentId(text);
                        } else {
                            mContext.showToast("请检查手机号");
                        }
                    }
                });
                break;
            // The check-info tile and the class table entry both lead to AddStudentClass, which
            // picks between editing and creating a course rule.
            case R.id.rl_checkInfo:
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    AddStudentClass();
                } else {
                    mContext.showToast("请先绑定学生");
                }
                break;
            case R.id.rl_classChange://课程变更
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    changeStudentClass();
                } else {
                    mContext.showToast("请先绑定学生");
                    return;
                }
                break;
            case R.id.rl_classCancel://取消课程
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    cancelStudentClass();
                } else {
                    mContext.showToast("请先绑定学生");
                    return;
                }
                break;
            case R.id.rl_callParent://联系家长
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    // Calling a parent needs a bound student and a non-empty mobile number on the
                    // bean, and each missing piece has its own toast.
                    if (!TextUtils.isEmpty(mainActivityBean.getMobile())) {
                        CallPhoneUtil.showCall(mContext, "联系家长：", mainActivityBean.getMobile());
                    } else {
                        mContext.showToast("学生没有设置家长手机号");
                        return;
                    }
                } else {
                    mContext.showToast("请先绑定学生");
                    return;
                }
                break;
            case R.id.tv_callHelp://求助
                // The help dialog reports a boolean choice: true opens CallHelpActivity, false
                // opens the self-check dialog. No bound student is required here.
                ChooseHuUtil.showChooseHu(mContext, new OnCheckPre() {
                    @Override
                    public void onCheck(boolean isSelect) {
                        if (isSelect) {
                            openActivity(CallHelpActivity.class);
                        } else {
                            SelfCheckUtil.showSelfCheckDialog(mContext);
                        }
                    }
                });
                break;
            case R.id.tv_clockHistory://打卡记录
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    // The clock-in history screen only receives the student id under the
                    // "studentId" key.
                    mContext.openActivity(ClockHistoryActivity.class, "studentId", studentId);
                } else {
                    mContext.showToast("请先绑定学生");
                    return;
                }
                break;
            case R.id.tv_classTable:
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    AddStudentClass();
                } else {
                    mContext.showToast("请先绑定学生");
                    return;
                }
                break;
            // All four weekly bar tiles open the same history screen, and each passes an empty
            // "week" value rather than its own week.
            case R.id.rl_total1:
            case R.id.rl_total2:
            case R.id.rl_total3:
            case R.id.rl_total4://点击，跳转课表
                if (mainActivityBean != null && mainActivityBean.getAnInt() == 0) {
                    mContext.openActivity(HistoryCurriculumActivity.class, "studentId", studentId, "week", "");
                } else {
                    mContext.showToast("请先绑定学生");
                    return;
                }

                break;

        }
    }

    private void getBindStudentInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Reads the student id from the bean directly, which is why the avatar is disabled in the
        // unbound case.
        params.put("studentId", mainActivityBean.getPk_student_id());
        params.put("teacherId", SpUtlis.getUserId());
        // A "200" code with null data shows nothing at all; other codes and request errors show a
        // toast.
        OkhttpGsonUtils.getInstance().postStudentData(mContext, false, Api.getBindStudentInfo, params, BindStudentInformationBean.class, new HttpInterface<BindStudentInformationBean>() {
            @Override
            public void onSuccess(BindStudentInformationBean bindStudentInformation) {
                if (bindStudentInformation.getCode().equals("200")) {
                    if (bindStudentInformation.getData() != null) {
                        showPopupWindow(bindStudentInformation.getData());
                    }
                } else {
                    mContext.showToast(bindStudentInformation.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });

    }

    private void showPopupWindow(BindStudentInformationBean.DataBean data) {
        // The layout is inflated without a parent because it becomes the content of a PopupWindow,
        // not part of this fragment's view tree.
        View view = getLayoutInflater().inflate(R.layout.layout_my_student_information, null);
        TextView name = view.findViewById(R.id.name);
        TextView sex = view.findViewById(R.id.sex);
        TextView teacherId = view.findViewById(R.id.teacher_id);
        TextView date = view.findViewById(R.id.date);
        TextView teacherDay = view.findViewById(R.id.teacher_day);
        name.setText("姓名： " + mContext.checkText(data.getRealname()));
        sex.setText("性别：" + mContext.checkText(data.getGender()));
        // The student id line comes from the bean, not from the response, while the other lines
        // use the response data.
        teacherId.setText("学生ID：" + mContext.checkText(mainActivityBean.getPk_student_id()));
        date.setText("拜师：" + mContext.checkText(data.getBind()));
        // The duration is joined with the day suffix before checkText sees it, so a null duration
        // still produces a non-empty string, for example "null天".
        teacherDay.setText("师生关系：" + mContext.checkText(data.getDuration() + "天"));
        // The unbind button asks for confirmation first, and only the confirm choice calls
        // unBindStudent.
        view.findViewById(R.id.unbundling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseOkUtil.chooseOkShow(mContext, "是否解除师生绑定", "取消", "确定", new OnCheckPre() {
                    @Override
                    public void onCheck(boolean isSelect) {
                        if (isSelect) {
                            unBindStudent();
                        }
                    }
                });
            }
        });
        popupWindow = PopupWindowUtlis.getPopupWindow(mContext, view);
        // The popup drops down from the avatar, shifted 108 dp to the left and centred
        // horizontally on it.
        popupWindow.showAsDropDown(ivHead, -DpUtils.dip2px(mContext, 108), 0, Gravity.CENTER_HORIZONTAL);

    }

    private void unBindStudent() {
        // The popup is dismissed before the request goes out, so it closes whether the unbind
        // succeeds or fails.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("studentId", mainActivityBean.getPk_student_id());
        params.put("teacherId", SpUtlis.getUserId());
        // The "send" value tells the server which side asked for the unbinding.
        params.put("send", "teacher");
        OkhttpGsonUtils.getInstance().postStudentData(mContext, false, Api.unbind, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode().equals("200")) {
                    mContext.showToast(baseModel.getMessage());
                    // Only a successful unbind posts MainInitStudentEvent, after showing the
                    // server's message. A failure shows the message alone.
                    EventBus.getDefault().post(new MainInitStudentEvent());
                } else {
                    mContext.showToast(baseModel.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });
    }

    /**
     * The entered phone number is sent as the username. On code 200 the returned data is the
     * student id for addStudent; other codes and request errors are shown as a toast.
     */
    private void getStudentId(String text) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", text);
        OkhttpGsonUtils.getInstance().postStudentData(mContext, false, Api.getId, params, SmsCodeBean.class, new HttpInterface<SmsCodeBean>() {
            @Override
            public void onSuccess(SmsCodeBean smsCodeBean) {
                // When the response has no code at all, nothing is shown and no add request
                // follows.
                if (smsCodeBean.getCode() != null) {
                    if (smsCodeBean.getCode().equals("200")) {
                        addStudent(smsCodeBean.getData());
                    } else {
                        mContext.showToast(smsCodeBean.getMessage());
                    }
                }
            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });
    }

    /**
     * The parameter shadows the studentId field, so the request carries the looked-up id, not the
     * current student's. Other codes and errors are shown as a toast.
     */
    private void addStudent(String studentId) {
        Log.e("王明", "添加学生: ");
        HashMap<String, String> params = new HashMap<>();
        params.put("realname", SpUtlis.getUserRealname());
        params.put("teacherId", SpUtlis.getUserId());
        params.put("studentId", studentId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.sendAddStudentMessage, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode().equals("200")) {
                    // A success shows a fixed "sent" toast instead of the server message, then
                    // posts MainInitStudentEvent like a successful unbind.
                    mContext.showToast("已发送");
                    EventBus.getDefault().post(new MainInitStudentEvent());
                } else {
                    mContext.showToast(baseModel.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });
    }

    //课程变更
    private void changeStudentClass() {
        // The change dialog's boolean choice is passed on as isTemporary, and both choices open
        // ChangeClassListActivity with the same student details.
        ChangeClassUtil.showChangeClass(mContext, pic_url, realname, new OnCheckPre() {
            @Override
            public void onCheck(boolean isSelect) {
                Intent intent = new Intent(mContext, ChangeClassListActivity.class);
                intent.putExtra("studentId", studentId);
                intent.putExtra("isTemporary", isSelect);
                intent.putExtra("realname", realname);
                intent.putExtra("pic_url", pic_url);
                // The mobile extra is username passed through checkText, while AddStudentClass
                // passes username unchanged.
                intent.putExtra("mobile", mContext.checkText(username));
                startActivity(intent);

            }
        });
    }

    //取消课程
    private void cancelStudentClass() {
        // Cancelling goes straight to CancelClassActivity without a server call or dialog,
        // carrying the same four extras as the course change screen.
        Intent intent = new Intent(mContext, CancelClassActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("realname", realname);
        intent.putExtra("pic_url", pic_url);
        intent.putExtra("mobile", mContext.checkText(username));
        startActivity(intent);
    }

    //排课
    private void AddStudentClass() {
        // Asks the server for the student's current course rule. A "200" code with data opens
        // ArrangeClassListActivity with that rule, and a "200" code with null data opens
        // ArrangeClassActivity to create one. Other codes and request errors show a toast.
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherId", SpUtlis.getUserId());
        params.put("studentId", studentId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYSTUDENTCOURSERULE, params, QueryStudentCourseRuleBean.class, new HttpInterface<QueryStudentCourseRuleBean>() {
            @Override
            public void onSuccess(QueryStudentCourseRuleBean queryStudentCourseRule) {
                if (queryStudentCourseRule.getCode().equals("200")) {
                    QueryStudentCourseRuleBean.DataBean data = queryStudentCourseRule.getData();
                    if (data != null) {
                        //编辑
                        Intent intent = new Intent(mContext, ArrangeClassListActivity.class);
                        intent.putExtra("studentId", studentId);
                        // Putting the rule bean into the Intent requires DataBean to be a
                        // Serializable or Parcelable type.
                        intent.putExtra("data", data);
                        intent.putExtra("realname", realname);
                        intent.putExtra("mobile", username);
                        startActivity(intent);
                    } else {
                        //新增
                        Intent intent = new Intent(mContext, ArrangeClassActivity.class);
                        intent.putExtra("studentId", studentId);
                        intent.putExtra("realname", realname);
                        intent.putExtra("mobile", username);
                        startActivity(intent);
                    }
                } else {
                    mContext.showToast(queryStudentCourseRule.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                mContext.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to this
        // fragment once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_student_info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {

    }
}
