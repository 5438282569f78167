/*
 * Runs the teacher's side of a live one-to-one lesson for the course and student named in the
 * launch intent. It shows the student's camera feed, keeps the course's saved music scores in a
 * sortable grid, and pages through one score's images in a view pager while mirroring the current
 * page to the student over the App's brush socket. initView reads the intent extras and wires the
 * pager; initData connects the socket, registers the student-event listeners, builds the grid and
 * creates the pager adapter. Starting and ending the class go through server calls driven by
 * classStatus, and the RTC room is joined only through joinClassInfo once the class is running and
 * the course is not marked offline. Shared state (dataList, indexPic, data, currentPage, penTimer,
 * isFollow) links the grid, the pager, the pen timer and the follow-play layout.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.rtc.AliRtcAuthInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.drararen.svc.App;
import com.drararen.svc.R;
import com.drararen.svc.activity.FullVideoActivity;
import com.drararen.svc.adapter.ClassRoomVpStateAdapter;
import com.drararen.svc.adapter.rv.MusicSortAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.common.Contants;
import com.drararen.svc.event.LiveVideoCanvasEvent;
import com.drararen.svc.event.LiveVideoStutusEvent;
import com.drararen.svc.fragment.ClassRoomScoreFragment;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.AssignWorkBean;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.CLassRoomBean;
import com.drararen.svc.model.EditCourseMusicSortBean;
import com.drararen.svc.model.LessonPreparationRoomBean;
import com.drararen.svc.model.MusicSortAfterBean;
import com.drararen.svc.model.MusicSortBean;
import com.drararen.svc.model.PicListBean;
import com.drararen.svc.model.PostDataBean;
import com.drararen.svc.model.RtcInfoBean;
import com.drararen.svc.model.ScreenSendBean;
import com.drararen.svc.service.ScreenRecorder;
import com.drararen.svc.utils.DpUtils;
import com.drararen.svc.utils.LiveVideoUtils;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.utils.ToastUtils;
import com.drararen.svc.view.NoScrollViewPager;
import com.drararen.svc.view.TextViewGroup;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;
import com.drararen.svc.widght.dialog.utils.CallPhoneUtil;
import com.drararen.svc.widght.dialog.utils.ChooseOkUtil;
import com.drararen.svc.widght.ui.MyGestureListener;
import com.drararen.svc.widght.ui.SlidingEvent;
import com.drararen.svc.widght.utils.StatusBarUtil;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.ali.ThreadUtils;
import org.webrtc.sdk.SophonSurfaceView;

/**
 * initLayout, initView and initData override BaseActivity hooks; the pager listener set in
 * initView reads data and vpStateAdapter, which only initData creates, so no page can be selected
 * before initData has run.
 */
public class ClassRoomActivity extends BaseActivity {

    /**
     * Card holding the student's camera view; checkVideoType resizes it between a small corner
     * card and a full-width strip, and it is hidden while the portrait layout is shown.
     */
    @BindView(R.id.cdVideoT)
    CardView myCardView;
    /**
     * Placeholder title over the video area: shown when a status event reports status 2 or 3,
     * hidden whenever a canvas event arrives.
     */
    @BindView(R.id.tvVideo)
    TextView mySurfaceTitle;
    /**
     * Start/end button; its label and enabled state follow classStatus and the student's online
     * state reported by the socket.
     */
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.video_relative)
    RelativeLayout videoRelative;
    @BindView(R.id.no_classes_title)
    TextView noClassesTitle;
    @BindView(R.id.rl_foot)
    RelativeLayout rlFoot;
    @BindView(R.id.rl_footCenter)
    RelativeLayout rlFootCenter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.tv_musicSort)
    TextView tvMusicSort;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_newMusic)
    TextView btnNewMusic;
    @BindView(R.id.ll_searchMusic)
    LinearLayout llSearchMusic;
    /**
     * Dim overlay placed behind the search, courseware chooser and courseware list panels; tapping
     * it closes whichever of them is open.
     */
    @BindView(R.id.bg_view)
    View bgView;
    /**
     * Three-column grid of the course's scores, backed by dataList; items can be dragged to
     * reorder them.
     */
    @BindView(R.id.rcy_musicSort)
    RecyclerView rcyMusicSort;
    @BindView(R.id.btn_savedMusic)
    TextView btnSavedMusic;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.camera_state)
    TextView cameraState;
    @BindView(R.id.audio)
    ImageView audio;
    @BindView(R.id.audio_state)
    TextView audioState;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.paint_text)
    TextView paintText;
    private MusicSortAdapter musicSortAdapter;
    /**
     * Pager of one score's page images; its list is data, and swiping is locked while the pen is
     * active.
     */
    @BindView(R.id.iv_music_vp)
    NoScrollViewPager ivMusicVp;
    /**
     * Student id from the launch intent; it addresses every ScreenSendBean sent over the socket
     * and is passed to the RTC info request and to the score activities.
     */
    private String studentId;
    /**
     * RTC room details returned by joinClassInfo; joinRtc reads every field of the auth info from
     * it.
     */
    private RtcInfoBean.DataBean roomData;
    /**
     * Set by the online handlers: false when the student is reported offline, true when online or
     * when an offline course is already running.
     */
    private Boolean isJoin = true;
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback itemDragAndSwipeCallback;
    /**
     * Scores shown in the grid and indexed by indexPic; it is replaced by each score query and its
     * order after a drag is what musicSortAfter posts.
     */
    private ArrayList<MusicSortBean.DataBean> dataList;
    private OnItemDragListener onItemDragListener;
    /**
     * Course id from the launch intent; it keys every server request, the socket setup and the
     * per-course offline flag in SpUtlis.
     */
    private String courseId;
    private ClassRoomVpStateAdapter vpStateAdapter;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.real_course_ware)
    CardView realCourseWare;
    /**
     * Chooser panel between history courseware and real courseware, opened by iv_open once the
     * class has started.
     */
    @BindView(R.id.select_course_ware)
    RelativeLayout selectCourseWare;
    @BindView(R.id.select_close)
    ImageView selectClose;
    @BindView(R.id.ll_last)
    LinearLayout llLast;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.ll_paint)
    LinearLayout llPaint;
    /**
     * Pen inactivity timer, created on first pen use in openCountDownTimer and reused afterwards;
     * score pages can stop and restart it through their callbacks.
     */
    private CountDownTimer penTimer;
    /**
     * Index of the pager page last selected; pen, eraser and timer expiry all act on the fragment
     * at this index, and getMusicByScore resets the pager to page 0.
     */
    private int currentPage=0;
    /**
     * Holder for the teacher's own camera view in the portrait layout.
     */
    @BindView(R.id.mineshu)
    RelativeLayout mineshu;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    /**
     * Holder for the student's camera surface in the portrait layout; shuping2 moves the surface
     * here.
     */
    @BindView(R.id.othershu)
    RelativeLayout othershu;
    @BindView(R.id.cdVideoTshu)
    CardView cdVideoTshu;
    /**
     * Courseware list panel holding the score grid; while it is visible the search toggle is
     * ignored.
     */
    @BindView(R.id.rl_opened)
    RelativeLayout rlOpened;
    /**
     * No-class panel, shown together with constraintLayout1 when the student is reported offline.
     */
    @BindView(R.id.no_classes)
    RelativeLayout noClasses;
    @BindView(R.id.call_students)
    CardView callStudents;
    @BindView(R.id.offline)
    CardView offline;
    @BindView(R.id.wait)
    CardView wait;
    @BindView(R.id.constraintLayout1)
    ConstraintLayout constraintLayout1;
    @BindView(R.id.relative_text)
    RelativeLayout relativeText;
    @BindView(R.id.audio_card)
    CardView audioCard;
    @BindView(R.id.camera_card)
    CardView cameraCard;
    @BindView(R.id.exit_classRoom)
    TextView exitClassRoom;
    @BindView(R.id.exit)
    CardView exit;
    @BindView(R.id.exitgentan)
    CardView exitgentan;
    @BindView(R.id.shuping_screen)
    CardView shupingScreen;
    @BindView(R.id.history_course_ware)
    CardView historyCourseWare;
    @BindView(R.id.gentan)
    CardView gentan;
    @BindView(R.id.screenshots)
    CardView screenshots;
    @BindView(R.id.a_single)
    CardView aSingle;
    @BindView(R.id.hengping)
    CardView hengping;
    /**
     * Buttons of the portrait layout, visible only after shuping2.
     */
    @BindView(R.id.shuping_button)
    LinearLayout shupingButton;
    @BindView(R.id.shuping2)
    CardView shuping2;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.iv_pull1)
    ImageView ivPull1;
    /**
     * Created anew each time checkVideoType enters the expanded layout; a left swipe on the card
     * collapses it back to the small card.
     */
    private GestureDetector gestureDetector;
    private String pic_url;
    private String realname;

    /**
     * Static, so its value is shared by all instances of this activity; true after history
     * courseware is chosen, and it decides both the type parameter of the score query and which
     * course id is sent for a score.
     */
    private static boolean isHistoryCourseware;
    /**
     * Page image URLs of the selected score; the same list object is given to the pager adapter
     * and later to updateData, and onPageSelected sends data.get(position) to the student.
     */
    private List<String> data;
    /**
     * Card layout: 0 hides the card, 1 is the small 132 x 76 dp card, 2 is the full-width 166 dp
     * strip; it starts at 1.
     */
    private int videoType = 1;
    /**
     * Position in dataList of the score shown in the pager; ll_last and ll_next keep it within 0
     * .. dataList.size() - 1.
     */
    private int indexPic=0;
    /**
     * Passed to CallPhoneUtil.showCall when the teacher calls the student.
     */
    private String username;
    /**
     * 0 before the class starts, 1 while it runs; set from the endMark extra and by a successful
     * beginScourse, it picks between starting and ending the class and gates the search and
     * courseware panels.
     */
    private int classStatus =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so the two onEvent subscribers receive video events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps a pending onFinish from touching the pager and views after
        // the activity is destroyed.
        if(penTimer!=null){
            penTimer.cancel();
        }
        // Disconnects the socket that initData connected, so the registered listeners stop firing
        // for this closed classroom.
        if(App.getBrushSocket()!=null){
            App.getBrushSocket().disconnect();
        }
        EventBus.getDefault().unregister(this);
        Log.e("陈明", "onDestroy: " );
    }
    /**
     * Converts each AssignWorkBean item into a grid entry and stores its course id as the item's
     * course id. The list is cleared on 200 even when no items come back, so the grid then shows
     * empty.
     */
    private void getHistoryCourseWare() {
        HashMap<String, String> params = new HashMap<>();
        // Same course id and type 1 as the history branch of querySavedMusicScore, but sent to the
        // recently-used endpoint.
        params.put("courseId", courseId);
        params.put("type", "1");
        OkhttpGsonUtils.getInstance().postData(mContext, false,  Api.QUERYMUSICSCORERECENTLYUSED, params, AssignWorkBean.class, new HttpInterface<AssignWorkBean>() {
            @Override
            public void onSuccess(AssignWorkBean assignWorkBean) {
                if (assignWorkBean.getCode().equals("200")) {
                    dataList.clear();
                    if(assignWorkBean.getData()!=null&&assignWorkBean.getData().size()>0){

                        List<AssignWorkBean.DataBean> data = assignWorkBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            MusicSortBean.DataBean dataBean = new MusicSortBean.DataBean();
                            dataBean.setPic_url(data.get(i).getPic_url());
                            // Copies musicScoreId into pk_music_score_id because getMusicByScore
                            // and musicSortAfter read the score id from that field.
                            dataBean.setPk_music_score_id(data.get(i).getMusicScoreId());
                            dataBean.setTitle(data.get(i).getTitle());
                            dataBean.setPk_course_id(data.get(i).getCourseId());
                            dataList.add(dataBean);
                        }
                    }
                    musicSortAdapter.notifyDataSetChanged();
                } else {
                    showToast(assignWorkBean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_class_room;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        studentId = getIntent().getStringExtra("studentId");
        courseId = getIntent().getStringExtra("courseId");
        pic_url = getIntent().getStringExtra("pic_url");
        realname = getIntent().getStringExtra("realname");
        username = getIntent().getStringExtra("username");
        // endMark "1" means the class is already running when the screen opens, so the button
        // shows the end-class label and classStatus starts at 1; any other or missing value starts
        // before class.
        String isRun = getIntent().getStringExtra("endMark");
        if(!TextUtils.isEmpty(isRun)&&isRun.equals("1")){
            classStatus=1;
            tvStart.setText("下课");
        }else{
            classStatus=0;
            tvStart.setText("上课");
        }
        // Without an avatar URL, ivHead keeps its layout image.
        if (!TextUtils.isEmpty(pic_url)) {
            Glide.with(mContext).load(pic_url).into(ivHead);
        }
        tvName.setText(checkText(realname));

        // Swiping is allowed at first; openCountDownTimer locks it while the pen is active and the
        // timer's onFinish unlocks it.
        ivMusicVp.setNoScroll(false);
        // A limit of 100 keeps up to 100 pages on each side of the current one attached, so moving
        // between pages keeps the other pages' fragments in place.
        ivMusicVp.setOffscreenPageLimit(100);
        ivMusicVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Every entry of the adapter's fragment list is cast to ClassRoomScoreFragment, so
                // the adapter must hold only that type; an empty list skips the fragment setup but
                // the page is still sent below.
                if(vpStateAdapter.getmFragmentList()==null||vpStateAdapter.getmFragmentList().size()<=0){

                }else{
                    ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(position)).update();
                    ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(position)).setViewGroupallback(new TextViewGroup.ViewGroupallback() {
                        @Override
                        public void closeTime() {
                            penTimer.cancel();
                            Log.e("计时器", "closeTime: " );
                        }

                        @Override
                        public void openTime() {
                            penTimer.start();
                            Log.e("计时器", "openTime: " );
                        }
                    });
                }
                // Stored before sending so the pen and eraser act on the page the student is now
                // told about.
                currentPage=position;
                // State 2 with the page's image URL tells the student to show that page; the bean
                // is encoded to JSON and that string is embedded as the second field of
                // ScreenSendBean, which is encoded again, so the payload is JSON inside a JSON
                // string.
                CLassRoomBean bean = new CLassRoomBean();
                bean.setState(2);
                bean.setUrl(data.get(position));
                ScreenSendBean sendBean = new ScreenSendBean(studentId, new Gson().toJson(bean));
                Log.e("陈明", "onPageSelected: "+new Gson().toJson(sendBean) );
                App.getBrushSocket().emit("screen",new Gson().toJson(sendBean));
                //同步当前页面给学生端
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        Log.e("陈明", "initData: "+courseId );
        // The socket is built from the stored client id and this course id, then connected; the
        // listeners below map each student-side event name to a handler.
        App.getInstance().initBrushSocketIo(SpUtlis.getClientId(),courseId);
        if(App.getBrushSocket()!=null){
            App.getBrushSocket().connect();
            App.getBrushSocket().on("abnormalExitByC",abnormalExitByC);
            App.getBrushSocket().on("followByC",followByC);
            App.getBrushSocket().on("followAgreeByC",followAgreeByC);
            App.getBrushSocket().on("disFollow",disFollow);
            App.getBrushSocket().on("isOnline",isOnline);
            App.getBrushSocket().on("onlineByC",onlineByC);
            App.getBrushSocket().on("prepare",prepare);
        }
        // musicSort creates dataList and its adapter, which every later score query clears and
        // refills.
        musicSort();
        // Fills the lesson-preparation lists before the teacher opens the saved-music screen.
        querySavedMusicChapter();
        data = new ArrayList<>();
        // The adapter starts with an empty page list; getMusicByScore fills it when a score is
        // chosen.
        vpStateAdapter = new ClassRoomVpStateAdapter(fm,data,studentId);
        ivMusicVp.setAdapter(vpStateAdapter);

    }

    /**
     * True while follow-play mode is on; showMine picks its layout from it, and gentan and
     * exitgentan use it to ignore requests that would not change the mode.
     */
    private boolean isFollow;
    @BindView(R.id.rl_ctrMine)
    RelativeLayout rlCtrMine;
    @BindView(R.id.rl_ctr)
    RelativeLayout rl_ctr;
    /**
     * Always switches the card to the expanded layout (type 2) first. checkVideoType creates
     * gestureDetector only in that case, and the non-follow branch below uses it, so this order
     * must stay.
     */
    private void showMine() {
        videoType=2;
        checkVideoType();
        if(isFollow){
            rlMine.setVisibility(View.VISIBLE);
            rl_ctr.setVisibility(View.GONE);
            rlCtrMine.setVisibility(View.VISIBLE);
            // In follow mode ll_view moves up to a 0 dp top margin; outside it the margin is 104
            // dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_view.getLayoutParams();
            layoutParams.topMargin= DpUtils.dip2px(mContext,0);
            ll_view.setLayoutParams(layoutParams);
            LiveVideoUtils.getInstance().showMineView(rlMine);
            // Returning true without using the event swallows every touch, so in follow mode the
            // card neither reacts to swipes nor passes clicks on.
            myCardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }else{
            rlMine.setVisibility(View.GONE);
            rl_ctr.setVisibility(View.VISIBLE);
            rlCtrMine.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_view.getLayoutParams();
            layoutParams.topMargin= DpUtils.dip2px(mContext,104);
            ll_view.setLayoutParams(layoutParams);
            // Outside follow mode touches go to the detector that checkVideoType has just created,
            // so a left swipe collapses the card.
            myCardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
        }

    }
    /**
     * Socket callbacks run off the main thread, so each handler posts its view work with
     * ThreadUtils.runOnUiThread; args[0] is read for logging, so each event needs at least one
     * argument.
     */
    private Emitter.Listener abnormalExitByC = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("陈明", "call: "+args[0].toString());
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // Confirming ends the class through overCourse("1"), the early-end type; cancelling
            // only closes the dialog.
            ChooseOkUtil.chooseOkShow(mContext, "学生异常退出是否离开教室", "取消", "确认", new OnCheckPre() {
                @Override
                public void onCheck(boolean ischeck) {
                    if(ischeck){
                        overCourse("1");
                    }
                }
            });
            // Runs straight after the dialog is shown, whatever the answer: follow mode ends and
            // the landscape single-video layout returns with the student's surface in
            // videoRelative.
            isFollow=false;
            showMine();
            shupingButton.setVisibility(View.GONE);
            rlMine.setVisibility(View.GONE);
            rlCtrMine.setVisibility(View.GONE);
            cdVideoTshu.setVisibility(View.GONE);
            rl_ctr.setVisibility(View.VISIBLE);
            myCardView.setVisibility(View.VISIBLE);
            showRemoteIn(videoRelative);
                }
            });
        }
    };
    /**
     * The student asks to start follow play; the teacher confirms in a dialog.
     */
    private Emitter.Listener followByC = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("陈明", "followByC: "+args[0].toString());
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            ChooseOkUtil.chooseOkShow(mContext, "学生端发起跟弹", "取消", "确认", new OnCheckPre() {
                @Override
                public void onCheck(boolean ischeck) {
                    if(ischeck){
                        // On confirm the layout switch is posted to the main thread and a
                        // followAgree reply carrying only the student id goes back over the
                        // socket.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isFollow=true;
                                showMine();
                            }
                        });
                        // The second ScreenSendBean field is empty because followAgree carries no
                        // payload beyond the student id.
                        App.getBrushSocket().emit("followAgree",new Gson().toJson(new ScreenSendBean(studentId,"")));
                    }
                }
            });
                }
            });
        }
    };
    /**
     * Reply to the teacher's own follow request sent from the gentan button; it turns follow mode
     * on.
     */
    private Emitter.Listener followAgreeByC = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("陈明", "followAgreeByC: "+args[0].toString());
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isFollow=true;
                    showMine();
                }
            });

        }
    };
    /**
     * The student ended follow play; the layout returns to the non-follow view.
     */
    private Emitter.Listener disFollow = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("陈明", "followAgreeByC: "+args[0].toString());
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isFollow=false;
                    showMine();
                }
            });

        }
    };
    /**
     * The student reports ready; only a toast asks the teacher to start the class, nothing changes
     * state.
     */
    private Emitter.Listener prepare = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("陈明", "followAgreeByC: "+args[0].toString());
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("学生已准备，请点击开始上课");
                }
            });
        }
    };
    /**
     * Pushed when the student comes online; the payload parses into PostDataBean and its data
     * value decides the branch.
     */
    private Emitter.Listener onlineByC = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String s = args[0].toString();
            Log.e("陈明", "call: "+s );
            // Parsed on the socket thread before posting, so the posted runnable only touches
            // views.
            PostDataBean postDataBean = new Gson().fromJson(s, PostDataBean.class);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a course marked offline only a running class reacts: the start button
                    // ends the class and the landscape single-video layout is restored.
                    if(SpUtlis.getIsCourseOffline(courseId)){
                        if(classStatus==1){
                            isJoin=true;
                            tvStart.setText("下课");
                            tvStart.setEnabled(true);
                            isFollow=false;
                            showMine();
                            shupingButton.setVisibility(View.GONE);
                            rlMine.setVisibility(View.GONE);
                            rlCtrMine.setVisibility(View.GONE);
                            cdVideoTshu.setVisibility(View.GONE);
                            rl_ctr.setVisibility(View.VISIBLE);
                            myCardView.setVisibility(View.VISIBLE);
                            showRemoteIn(videoRelative);
                        }
                    }else{
                        // Any value other than "0" counts as online; a running class then fetches
                        // RTC info and joins, while a class not yet started just enables the start
                        // button.
                        if(!postDataBean.getData().equals("0")){
                            isJoin=true;
                            if(classStatus ==1){
                                tvStart.setText("下课");
                                joinClassInfo();
                            }else{
                                tvStart.setText("开始上课");
                            }
                            noClasses.setVisibility(View.GONE);
                            constraintLayout1.setVisibility(View.GONE);
                            showToast("学生已上线");
                            tvStart.setEnabled(true);
                        }
                    }
                }
            });
        }
    };
    /**
     * Answer about whether the student is online, with "0" meaning offline; it drives the no-class
     * panels and the start button.
     */
    private Emitter.Listener isOnline = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String s = args[0].toString();
            Log.e("陈明", "call: "+s );
            PostDataBean postDataBean = new Gson().fromJson(s, PostDataBean.class);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An offline course ignores the student's state and only re-enables ending a
                    // running class.
                    if(SpUtlis.getIsCourseOffline(courseId)){
                        if(classStatus==1){
                            isJoin=true;
                            tvStart.setText("下课");
                            tvStart.setEnabled(true);
                        }
                    }else{
                        // Offline student: the no-class panels appear; before class the start
                        // button is also disabled, while during class only the offline card is
                        // disabled so ending remains possible.
                        if(postDataBean.getData().equals("0")){
                            isJoin=false;
                            noClasses.setVisibility(View.VISIBLE);
                            constraintLayout1.setVisibility(View.VISIBLE);
                            // During class an offline student still lets the teacher press the
                            // end-class button.
                            if(classStatus==1){
                                tvStart.setText("下课");
                                offline.setEnabled(false);
                            }else{
                                tvStart.setText("暂未上课");
                                tvStart.setEnabled(false);
                            }
                        }else{
                            isJoin=true;
                            noClasses.setVisibility(View.GONE);
                            constraintLayout1.setVisibility(View.GONE);

                            if(classStatus ==1){
                                tvStart.setText("下课");
                                offline.setEnabled(false);
                                joinClassInfo();
                            }else{
                                tvStart.setText("开始上课");
                            }
                            tvStart.setEnabled(true);
                        }
                    }
                }
            });
        }
    };
    /**
     * Request code for the screen-capture consent dialog started in takeScreenShot and checked in
     * onActivityResult.
     */
    public static final int EVENT_SCREENSHOT = 22;

    /**
     * Applies videoType to the student card and to the controls that belong to each size; callers
     * set videoType first and then call this.
     */
    private void checkVideoType(){
        // Made visible first so types 1 and 2 show the card; type 0 hides it again.
        myCardView.setVisibility(View.VISIBLE);
        switch (videoType) {
            case 0:
                myCardView.setVisibility(View.GONE);
                break;
            // Small card: a tap expands it to type 2, and its touch listener returns false so the
            // tap still reaches the click listener.
            case 1:
                myCardView.setRadius(DpUtils.dip2px(mContext,16));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myCardView.getLayoutParams();
                layoutParams.height=DpUtils.dip2px(mContext,76);
                layoutParams.width=DpUtils.dip2px(mContext,132);
                layoutParams.rightMargin=DpUtils.dip2px(mContext,16);
                myCardView.setLayoutParams(layoutParams);
                myCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoType=2;
                        checkVideoType();
                    }
                });
                myCardView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                // The follow, camera, audio and screenshot controls exist only in the expanded
                // layout, and ivPull replaces ivPull1 here.
                gentan.setVisibility(View.GONE);
                camera.setVisibility(View.GONE);
                cameraCard.setVisibility(View.GONE);
                audioCard.setVisibility(View.GONE);
                screenshots.setVisibility(View.GONE);
                ivPull.setVisibility(View.VISIBLE);
                ivPull1.setVisibility(View.GONE);
                break;
            // Expanded strip: full width, 166 dp high, square corners, with the follow, camera,
            // audio and screenshot controls shown.
            case 2:
                gentan.setVisibility(View.VISIBLE);
                camera.setVisibility(View.VISIBLE);
                cameraCard.setVisibility(View.VISIBLE);
                audioCard.setVisibility(View.VISIBLE);
                screenshots.setVisibility(View.VISIBLE);
                ivPull1.setVisibility(View.VISIBLE);
                ivPull.setVisibility(View.GONE);
                myCardView.setRadius(0);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) myCardView.getLayoutParams();
                layoutParams2.height=DpUtils.dip2px(mContext,166);
                layoutParams2.width=LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams2.rightMargin=0;
                myCardView.setLayoutParams(layoutParams2);
                // A left swipe sets type 1 and re-runs this method, giving the small card; right
                // swipes do nothing.
                gestureDetector = new GestureDetector(new MyGestureListener(new SlidingEvent() {
                    @Override
                    public void left() {
                        videoType=1;
                        checkVideoType();
                    }

                    @Override
                    public void right() {

                    }
                }));
                // Consuming every touch means the click listener set in type 1 no longer fires
                // while expanded; only swipes act.
                myCardView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
                // ivPull1 opens the full-screen video only in the expanded layout; the surface is
                // first taken out of videoRelative and onActivityResult with code 100 puts it
                // back.
                ivPull1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(videoType==2){
                            if((LiveVideoUtils.getInstance().getmCameraSurface())!=null){
                                videoRelative.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                            }
                            Intent intent = new Intent(mContext, FullVideoActivity.class);
                            startActivityForResult(intent,100);
                        }
                    }
                });
                break;
        }
    }
    /**
     * Moves the student's camera surface, if there is one, from whichever holder has it into holder.
     */
    private void showRemoteIn(RelativeLayout holder) {
        SophonSurfaceView surface = LiveVideoUtils.getInstance().getmCameraSurface();
        if (surface == null) {
            return;
        }
        // A view can have only one parent and addView throws if it already has one, so the surface
        // leaves its old holder first.
        if (surface.getParent() != null) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        holder.addView(surface, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    }

    /**
     * Reconnects the socket and syncs the camera and audio labels and icons with the video engine
     * each time the screen comes back.
     */
    @Override
    protected void onResume() {
        if(App.getBrushSocket()!=null){
            App.getBrushSocket().connect();
        }
        // When audio is on the icon is classroom_icon_closevoice and when off it is
        // classroom_icon_openvoice, the same pairing the audio_card toggle uses; camera icons
        // follow the state directly.
        if((LiveVideoUtils.getInstance().isCameraIsOpen())){
            cameraState.setText("已开");
            camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_openvideo));
        }else{
            cameraState.setText("已关");
            camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_closevideo));
        }

        //选择状态：
        if((LiveVideoUtils.getInstance()).isAudioIsOpen()){
            audioState.setText("已开");
            audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_closevoice));
        }else{
            audioState.setText("已关");
            audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_openvoice));
        }

        // The base onResume runs after the socket and labels are updated.
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Asks the server for RTC room details for this student and the signed-in teacher; only a 200
     * reply with data leads to joinRtc.
     */
    private void joinClassInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentId",studentId);
        params.put("teacherId", SpUtlis.getUserId());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.GETRTCINFO, params, RtcInfoBean.class, new HttpInterface<RtcInfoBean>() {
            @Override
            public void onSuccess(RtcInfoBean rtcInfoBean) {
                if (rtcInfoBean != null && rtcInfoBean.getCode().equals("200")) {
                    roomData=rtcInfoBean.getData();
                    // A 200 reply without data returns silently and keeps the screen open.
                    if(roomData ==null){
                        return;
                    }
                    joinRtc();
                } else {
                    // Any other reply or a network error shows the message when there is one and
                    // closes the classroom.
                    if (rtcInfoBean != null) {
                        showToast(rtcInfoBean.getMessage());
                    }
                    finish();
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
                finish();
            }
        });
    }
    /**
     * Fills the auth info from roomData plus the fixed app id and joins through LiveVideoUtils;
     * roomData must be set first.
     */
    private void joinRtc() {
        AliRtcAuthInfo authInfo = new AliRtcAuthInfo();
        authInfo.setConferenceId(roomData.getChannelId());
        authInfo.setAppid(Contants.ALIAPPID);// 应用ID
        authInfo.setNonce(roomData.getNonce());// 随机数
        authInfo.setTimestamp(roomData.getTimestamp());// 时间戳
        authInfo.setUserId(roomData.getUserId());// 用户ID
        // The server gives a single GSLB address, wrapped as a one-element array.
        authInfo.setGslb(new String[]{roomData.getGslb()});
        authInfo.setToken(roomData.getToken());// token，请在您的服务端获得
        LiveVideoUtils.getInstance().joinRoom(authInfo);

    }
    /**
     * Builds dataList, its adapter and drag support; it runs once from initData before any query
     * fills the list.
     */
    private void musicSort() {
        dataList = new ArrayList<>();
        rcyMusicSort.setLayoutManager(new GridLayoutManager(mContext, 3));
        musicSortAdapter = new MusicSortAdapter(mContext, R.layout.layout_music_sort_item, dataList);
        rcyMusicSort.setAdapter(musicSortAdapter);

        // Only the end of a drag matters: it posts the new order; start and move are empty.
        onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                musicSortAfter();
            }
        };

        // The drag callback moves items inside the adapter's list, which is dataList, so
        // musicSortAfter sees the new order.
        itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(musicSortAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rcyMusicSort);

        musicSortAdapter.setOnItemDragListener(onItemDragListener);

        // Drag starts from the rl_sort handle inside each item; the last argument is passed to the
        // adapter as given.
        musicSortAdapter.enableDragItem(itemTouchHelper, R.id.rl_sort, true);
        // Darker background marks drag as enabled; the edit button swaps it together with the drag
        // state.
        edit.setBackgroundResource(R.drawable.gray_d2d2d2_6ra);
    }

    /**
     * Single click handler for every bound button; the switch on view id picks the action.
     */
    @OnClick({R.id.a_single, R.id.audio_card, R.id.bg_view, R.id.btn_cancel, R.id.btn_newMusic, R.id.btn_savedMusic, R.id.call_students, R.id.camera_card, R.id.edit, R.id.exit_classRoom, R.id.exitgentan, R.id.gentan, R.id.hengping, R.id.history_course_ware, R.id.iv_close, R.id.iv_open, R.id.ll_last, R.id.ll_next, R.id.ll_paint, R.id.ll_search, R.id.offline, R.id.real_course_ware, R.id.screen, R.id.screenshots, R.id.select_close, R.id.shuping2, R.id.shuping_screen, R.id.tv_start, R.id.wait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the search-music panel; it needs a started class and does nothing while the
            // courseware list is open.
            case R.id.ll_search:
                if(classStatus==0){
                    ToastUtils.getInstance().showCenter(mContext,"请先开始上课");
                    return;
                }
                if (rlOpened.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Closing plays the slide-out animation on the hidden panel; opening shows it
                // together with the dim overlay.
                if (llSearchMusic.getVisibility() == View.VISIBLE) {
                    bgView.setVisibility(View.GONE);
                    llSearchMusic.setVisibility(View.GONE);
                    ivOpen.setVisibility(View.VISIBLE);
                    Animation animationSearch = AnimationUtils.loadAnimation(mContext, R.anim.sort_out_bottom);
                    llSearchMusic.startAnimation(animationSearch);
                } else {
                    bgView.setVisibility(View.VISIBLE);
                    llSearchMusic.setVisibility(View.VISIBLE);
                    rlOpened.setVisibility(View.GONE);
                    ivOpen.setVisibility(View.GONE);
                }
                break;
            // Closes the courseware chooser and brings back the open button.
            case R.id.select_close:
                selectCourseWare.setVisibility(View.GONE);
                bgView.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                break;
            // Opens the courseware chooser, again only after the class has started.
            case R.id.iv_open:
                if(classStatus==0){
                    ToastUtils.getInstance().showCenter(mContext,"请先开始上课");
                    return;
                }
                selectCourseWare.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                break;
            // Hides the courseware list with its slide-out animation.
            case R.id.iv_close:
                bgView.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                rlOpened.setVisibility(View.GONE);
                Animation animationClose = AnimationUtils.loadAnimation(mContext, R.anim.sort_out_bottom);
                rlOpened.startAnimation(animationClose);
                break;
            // Moves to the previous score; at index 0 it only shows a toast.
            case R.id.ll_last:
                // Bounds example: with three scores indexPic runs 0, 1, 2; previous from 0 and
                // next from 2 are refused.
                if(indexPic==0){
                    mContext.showToast("已是第一本");
                    break;
                }
                indexPic--;
                getMusicByScore();
                // The pager is reset to page 0 right away, before the new score's pages arrive.
                ivMusicVp.setCurrentItem(0);
                break;
            case R.id.ll_next:
                // An empty dataList is refused too, since getMusicByScore reads
                // dataList.get(indexPic).
                if(indexPic==dataList.size()-1||dataList.size()==0){
                    mContext.showToast("最后一本");
                    break;
                }
                indexPic++;
                getMusicByScore();
                ivMusicVp.setCurrentItem(0);
                break;
            case R.id.ll_paint:
                // Pen and eraser act on the fragment at currentPage, so there must be at least one score
                // page.
                if(vpStateAdapter.getmFragmentList().size() <= 0){
                    mContext.showToast("请先添加曲谱");
                    break;
                }
                // Selected means the pen is active and the label names the eraser, so this tap
                // switches to the eraser: the timer stops, rubber runs on the current page and the
                // pen is deselected.
                if(llPaint.isSelected()){
                    int size = 0;
                    if(fragments!=null){
                        size = fragments.size();
                    }
                    paintText.setText("画笔");

                    showToast("橡皮");
                    penTimer.cancel();
                    ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(currentPage)).rubber();
                    llPaint.setSelected(false);
                }else{
                    // Before turning the pen on, a page whose getViewGroupState is true refuses
                    // with a toast asking for the edit-box content to be chosen first.
                    ArrayList<Fragment> mFragmentList = vpStateAdapter.getmFragmentList();
                    if(mFragmentList!=null&&currentPage < mFragmentList.size()){
                        if(((ClassRoomScoreFragment)mFragmentList.get(currentPage)).getViewGroupState()){
                            mContext.showToast("请先选择编辑框内容 ");
                            break;
                        }
                    }
                    showToast("画笔");
                    openCountDownTimer();
                }
                break;
            // Asks the student to start follow play unless it is already on; the answer comes back
            // as followAgreeByC.
            case R.id.gentan:
               if(isFollow){
                   return;
               }
               App.getBrushSocket().emit("follow",new Gson().toJson(new ScreenSendBean(studentId,"")));
                break;
            // Only in follow mode: after confirmation sends disFollow and switches the layout back
            // without waiting for a reply.
            case R.id.exitgentan:
                if(!isFollow){
                    return;
                }
                ChooseOkUtil.chooseOkShow(mContext, "是否要关闭跟弹模式", "不关闭", "关闭", new OnCheckPre() {
                    @Override
                    public void onCheck(boolean ischeck) {
                        if(ischeck){
                            App.getBrushSocket().emit("disFollow",new Gson().toJson(new ScreenSendBean(studentId,"")));
                            isFollow=false;
                            showMine();
                        }
                    }
                });
                break;
            // Sends screenSwitch "0" and shows the landscape layout with the teacher's own view in
            // rlMine and the student's surface back in videoRelative.
            case R.id.hengping:
                App.getBrushSocket().emit("screenSwitch","0");
                shupingButton.setVisibility(View.GONE);
                rlMine.setVisibility(View.VISIBLE);
                rlCtrMine.setVisibility(View.VISIBLE);
                rl_ctr.setVisibility(View.GONE);
                cdVideoTshu.setVisibility(View.GONE);
                LiveVideoUtils.getInstance().showMineView(rlMine);
                myCardView.setVisibility(View.VISIBLE);
                // The top margin is set on the params object here, unlike showMine, which also
                // calls setLayoutParams.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_view.getLayoutParams();
                layoutParams.topMargin= DpUtils.dip2px(mContext,0);
                showRemoteIn(videoRelative);
                break;
            // After confirmation leaves follow mode and switches to landscape in one step, sending
            // both disFollow and screenSwitch "0".
            case R.id.a_single:
                ChooseOkUtil.chooseOkShow(mContext, "是否要关闭跟弹模式", "不关闭", "关闭", new OnCheckPre() {
                    @Override
                    public void onCheck(boolean ischeck) {
                        if(ischeck){
                            App.getBrushSocket().emit("disFollow",new Gson().toJson(new ScreenSendBean(studentId,"")));
                            App.getBrushSocket().emit("screenSwitch","0");
                            isFollow=false;
                            showMine();
                            shupingButton.setVisibility(View.GONE);
                            rlMine.setVisibility(View.GONE);
                            rlCtrMine.setVisibility(View.GONE);
                            cdVideoTshu.setVisibility(View.GONE);
                            rl_ctr.setVisibility(View.VISIBLE);
                            myCardView.setVisibility(View.VISIBLE);
                            showRemoteIn(videoRelative);
                        }
                    }
                });

                break;
            case R.id.shuping2:
                // Sends screenSwitch "1". The camera surface moves from videoRelative to othershu.
                App.getBrushSocket().emit("screenSwitch","1");
                shupingButton.setVisibility(View.VISIBLE);
                rlMine.setVisibility(View.GONE);
                rlCtrMine.setVisibility(View.GONE);
                LiveVideoUtils.getInstance().showMineView(mineshu);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll_view.getLayoutParams();
                layoutParams1.topMargin= DpUtils.dip2px(mContext,104);
                cdVideoTshu .setVisibility(View.VISIBLE);
                myCardView.setVisibility(View.GONE);
                showRemoteIn(othershu);
                break;
            // Both courseware buttons open the list panel and reload the scores; they differ only
            // in isHistoryCourseware, which adds type 1 to the query.
            case R.id.history_course_ware:
                //历史课件
                isHistoryCourseware =true;
                bgView.setVisibility(View.VISIBLE);
                rlOpened.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.GONE);
                selectCourseWare.setVisibility(View.GONE);
                querySavedMusicScore();
                break;
            // Real courseware clears the history flag, so the query has no type and later requests
            // use this course's own id.
            case R.id.real_course_ware:
                //实体课件
                isHistoryCourseware =false;
                bgView.setVisibility(View.VISIBLE);
                rlOpened.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.GONE);
                selectCourseWare.setVisibility(View.GONE);
                querySavedMusicScore();
                break;
            // Calls the student's username through CallPhoneUtil.
            case R.id.call_students:
                //          联系学生
                CallPhoneUtil.showCall(mContext, "呼叫学生", username);
                break;
            // Wait hides all no-class actions and the title changes to a waiting message; the
            // panel itself stays visible.
            case R.id.wait:
                //                等待状态
                exit.setVisibility(View.GONE);
                wait.setVisibility(View.GONE);
                offline.setVisibility(View.GONE);
                callStudents.setVisibility(View.GONE);
                noClassesTitle.setText("您正在教室等候学生");
                break;
            // Marks the course offline: the no-class panels close, the start button is enabled,
            // and the flag makes beginScourse send offline "1" and skip RTC.
            case R.id.offline:
                constraintLayout1.setVisibility(View.GONE);
                noClasses.setVisibility(View.GONE);
                tvStart.setText("上课");
                tvStart.setEnabled(true);
                SpUtlis.setISCourseOff(courseId,true);
                break;
            // Toggles the microphone through LiveVideoUtils and updates the label and icon to
            // match.
            case R.id.audio_card:
                if((LiveVideoUtils.getInstance()).isAudioIsOpen()){
                    LiveVideoUtils.getInstance().AudioControl(false);
                    audioState.setText("已关");
                    audio.setImageDrawable((mContext.getDrawable(R.mipmap.classroom_icon_openvoice)));

                }else{
                    LiveVideoUtils.getInstance().AudioControl(true);
                    audioState.setText("已开");
                    audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_closevoice));
                }
                break;
            // Leaves the RTC room and closes the screen with no server call to end the class.
            case R.id.exit_classRoom:
                LiveVideoUtils.getInstance().leaveRoom();
                finish();
                break;
            // Toggles the local camera and updates its label and icon.
            case R.id.camera_card:
                if((LiveVideoUtils.getInstance().isCameraIsOpen())){
                    LiveVideoUtils.getInstance().CameraControl(false);
                    cameraState.setText("已关");
                    camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_closevideo));
                }else{
                    LiveVideoUtils.getInstance().CameraControl(true);
                    cameraState.setText("已开");
                    camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_openvideo));
                }
                break;
            // Projects the first score of the grid; with no scores it only shows a toast.
            case R.id.screen:
                if(dataList!=null&&dataList.size()>0){
                    indexPic=0;
                    getMusicByScore();
                }else{
                    showToast("请先添加课程");
                }

                break;
            // Tapping the overlay closes every open panel and brings back the open button.
            case R.id.bg_view:
                bgView.setVisibility(View.GONE);
                if (llSearchMusic.getVisibility() == View.VISIBLE) {
                    llSearchMusic.setVisibility(View.GONE);
                    ivOpen.setVisibility(View.VISIBLE);
                }
                if (rlOpened.getVisibility() == View.VISIBLE) {
                    ivOpen.setVisibility(View.VISIBLE);
                    rlOpened.setVisibility(View.GONE);
                }
                if(selectCourseWare.getVisibility()==View.VISIBLE){
                    selectCourseWare.setVisibility(View.GONE);
                    ivOpen.setVisibility(View.VISIBLE);
                }
                break;
            // Cancel closes the search panel with its slide-out animation.
            case R.id.btn_cancel:
                bgView.setVisibility(View.GONE);
                llSearchMusic.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                Animation animationOut = AnimationUtils.loadAnimation(mContext, R.anim.sort_out_bottom);
                llSearchMusic.startAnimation(animationOut);
                break;
            // Opens AssignWorkActivity for this student and course and closes the search panel.
            case R.id.btn_newMusic:
                openActivity(AssignWorkActivity.class, "studentId", studentId, "courseId", courseId);
                bgView.setVisibility(View.GONE);
                llSearchMusic.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                break;
            // Code 20 lets onActivityResult react when that screen returns RESULT_OK with type
            // "tou".
            case R.id.btn_savedMusic:
                Intent intent1 = new Intent(mContext, LessonPreparationedRoomActivity.class);
                intent1.putExtra("studentId", studentId);
                intent1.putExtra("courseId", courseId);
                startActivityForResult(intent1, 20);
                bgView.setVisibility(View.GONE);
                llSearchMusic.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                break;
            // Before class starts it asks the server to begin; during class it starts the
            // end-class flow; an exception thrown while doing so is shown as a toast.
            case R.id.tv_start:
                try {
                    if(classStatus ==0){
                        beginScourse();
                    }else{
                        queryIsAheadend();
                    }
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
                break;
            // Swaps drag sorting on and off together with the edit button's background.
            case R.id.edit:
                if (musicSortAdapter.isItemDraggable()) {
                    edit.setBackgroundResource(R.drawable.gray_f3f3f3_6ra);
                    musicSortAdapter.disableDragItem();//禁止拖动排序
                } else {
                    edit.setBackgroundResource(R.drawable.gray_d2d2d2_6ra);
                    musicSortAdapter.enableDragItem(itemTouchHelper, R.id.rl_sort, true);//开启拖动排序功能
                }
                break;
            // Takes both portrait surfaces out of their holders before the portrait full-screen
            // video opens; code 200 puts them back on return.
            case R.id.shuping_screen:
                othershu.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                mineshu.removeView(LiveVideoUtils.getInstance().getMineView());
                Intent intentshuping = new Intent(mContext, FullVideoShuActivity.class);
                startActivityForResult(intentshuping,200);
                break;
            // Starts the screen-capture consent flow.
            case R.id.screenshots:
                takeScreenShot();
                break;
        }
    }

    /**
     * Asks the server to start the class, flagging whether the course is offline.
     */
    private void beginScourse() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // Reads the same per-course flag the offline button sets.
        if(SpUtlis.getIsCourseOffline(courseId)){
            params.put("offline", "1");
        }else{
            params.put("offline", "0");
        }
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.BEGINSCOURSE, params, PostDataBean.class, new HttpInterface<PostDataBean>() {
            @Override
            public void onSuccess(PostDataBean postDataBean) {
                if (postDataBean.getCode().equals("200")) {
                  // Data "1" means the class started: classStatus becomes 1 and, for an online
                  // course only, RTC info is fetched and the room joined.
                  if(postDataBean.getData().equals("1")){
                      classStatus=1;
                      tvStart.setText("下课");
                      if(!SpUtlis.getIsCourseOffline(courseId)){
                          joinClassInfo();
                      }
                  }else{
                      // Any other data leaves classStatus at 0 and the student-not-ready toast
                      // appears.
                      showToast("学生未准备");
                  }
                } else {
                    showToast(postDataBean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Posts the grid's current order as 1-based positions; e.g. dataList holding scores 11 then 7
     * gives the pairs (1, 11) and (2, 7) in jsonData.
     */
    private void musicSortAfter() {
        ArrayList<MusicSortAfterBean> musicSortAfterBeans = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            MusicSortAfterBean musicSortAfterBean = new MusicSortAfterBean(i + 1, dataList.get(i).getPk_music_score_id());
            musicSortAfterBeans.add(musicSortAfterBean);
        }
        HashMap<String, String> params = new HashMap<>();
        // For history courseware the course id comes from the first grid item rather than this
        // course.
        if (isHistoryCourseware) {
            params.put("courseId",dataList.get(0).getPk_course_id());
        } else {
            params.put("courseId", courseId);
        }
        params.put("jsonData", new Gson().toJson(musicSortAfterBeans));
        Log.e("周亮", new Gson().toJson(musicSortAfterBeans));
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.EDITCOURSEMUSICSORT, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A 200 reply reloads the grid from the server; other codes are ignored and the
                // local order stays.
                if (baseModel.getCode().equals("200")) {
                    querySavedMusicScore();
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    //查询已保存的乐谱章节，填充备课页面的列表
    private void querySavedMusicChapter() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYSAVEDMUSICCHAPTER, params, EditCourseMusicSortBean.class, new HttpInterface<EditCourseMusicSortBean>() {
            @Override
            public void onSuccess(EditCourseMusicSortBean editCourseMusicSortBean) {
                // Both static lists are cleared before the reply code is checked, so a failed
                // reply leaves them empty.
                LessonPreparationRoomActivity.dataList.clear();
                LessonPreparationedRoomActivity.dataList.clear();
                if (editCourseMusicSortBean.getCode().equals("200")) {
                    List<EditCourseMusicSortBean.DataBean> data = editCourseMusicSortBean.getData();
                    if (data != null && data.size() > 0) {
                        Log.e("周亮", "" + data.size());
                        for (int i = 0; i < data.size(); i++) {
                            LessonPreparationRoomBean bean = new LessonPreparationRoomBean();
                            bean.setId(data.get(i).getMusicChapterId());
                            bean.setRepeat(data.get(i).getRepeat());
                            bean.setText(data.get(i).getTitle());
                            bean.setMusicScoreId(data.get(i).getMusicScoreId());
                            LessonPreparationRoomActivity.dataList.add(bean);
                        }
                        // The second list receives the same bean objects as the first.
                        LessonPreparationedRoomActivity.dataList.addAll(LessonPreparationRoomActivity.dataList);
                    }
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Reloads the grid from the server; the history flag adds type 1.
     */
    private void querySavedMusicScore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        if(isHistoryCourseware){
            params.put("type", "1");
        }

        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYSAVEDMUSICSCORE, params, MusicSortBean.class, new HttpInterface<MusicSortBean>() {
            @Override
            public void onSuccess(MusicSortBean musicSortBean) {
                if (musicSortBean.getCode().equals("200")) {
                    List<MusicSortBean.DataBean> data = musicSortBean.getData();
                    // The grid list is emptied before refilling, so an empty reply leaves an empty
                    // grid.
                    dataList.clear();
                    if (data != null && data.size() > 0) {
                        dataList.addAll(data);
                    }
                    musicSortAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
    /**
     * Loads the page images of the score at indexPic; callers must keep indexPic inside dataList.
     */
    private void getMusicByScore() {
        HashMap<String, String> params = new HashMap<>();
        Log.e("陈明", "getMusicByScore: dataList"+dataList.get(indexPic).getPk_music_score_id() );
        Log.e("陈明", "getMusicByScore: courseId"+courseId );
        // History scores are requested under their own course id, other scores under this course.
        if(isHistoryCourseware){
            params.put("courseId",dataList.get(indexPic).getPk_course_id());
        }else{
            params.put("courseId", courseId);
        }
        params.put("musicScoreId", dataList.get(indexPic).getPk_music_score_id());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.GETMUSICBYSCORE, params, PicListBean.class, new HttpInterface<PicListBean>() {
            @Override
            public void onSuccess(PicListBean picListBean) {
                // data is emptied even when the reply code is not 200.
                data.clear();
                if (picListBean.getCode().equals("200")) {
                    data.clear();
                    data.addAll(picListBean.getData());
                    // The adapter also receives the score id with the new pages.
                    vpStateAdapter.updateData(data,dataList.get(indexPic).getPk_music_score_id());
                    // Only a non-empty score mirrors page 0 to the student, refreshes fragment 0,
                    // closes the courseware panel if it is open and hands page 0 the timer.
                    if(data!=null&&data.size()>0){
                        CLassRoomBean bean = new CLassRoomBean();
                        bean.setState(2);
                        bean.setUrl(data.get(0));
                        ScreenSendBean sendBean = new ScreenSendBean(studentId, new Gson().toJson(bean));
                        App.getBrushSocket().emit("screen",new Gson().toJson(sendBean));
                        ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(0)).update();
                        if (rlOpened.getVisibility() == View.VISIBLE) {
                            bgView.setVisibility(View.GONE);
                            ivOpen.setVisibility(View.VISIBLE);
                            rlOpened.setVisibility(View.GONE);
                            Animation animationOut = AnimationUtils.loadAnimation(mContext, R.anim.sort_out_bottom);
                            rlOpened.startAnimation(animationOut);
                        }
                        ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(0)).setViewGroupallback(new TextViewGroup.ViewGroupallback() {
                            @Override
                            public void closeTime() {
                                penTimer.cancel();
                                Log.e("计时器", "closeTime: " );
                            }

                            @Override
                            public void openTime() {
                                penTimer.start();
                                Log.e("计时器", "closeTime: " );
                            }
                        });
                    }
                } else {
                    showToast(picListBean.getMessage());
                }
            }
            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }


    /**
     * Asks the server whether ending now is early, then asks the teacher to confirm the matching
     * end.
     */
    private void queryIsAheadend(){
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId",courseId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYISAHEADEND, params, PostDataBean.class, new HttpInterface<PostDataBean>() {
            @Override
            public void onSuccess(PostDataBean postDataBean) {
                if (postDataBean.getCode().equals("200")) {
                    // Data "1" means early: confirming calls overCourse("1"); otherwise a normal
                    // end calls overCourse("0").
                    if(postDataBean.getData().equals("1")){
                        ChooseOkUtil.chooseOkShow(mContext, "需要提前结束下课嘛", "取消", "确定", new OnCheckPre() {
                            @Override
                            public void onCheck(boolean ischeck) {
                                if(ischeck){
                                    overCourse("1");
                                }
                            }
                        });
                    }else{
                        ChooseOkUtil.chooseOkShow(mContext, "确定要结束本堂课程吗", "取消", "确定", new OnCheckPre() {
                            @Override
                            public void onCheck(boolean ischeck) {
                                if(ischeck){
                                    overCourse("0");
                                }
                            }
                        });
                    }
                } else {
                    showToast(postDataBean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Saves the end of class; status is the early-end type, "1" for early and "0" for normal.
     */
    private void overCourse(String status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // endMark is always sent as "0" here.
        params.put("endMark", "0");
        params.put("type",status);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.SAVEAFTERCOURSEINFO, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode().equals("200")) {
                    // On success the homework screen for the course opens, the RTC room is left
                    // and this screen closes.
                    openActivity(ClassHomeWorkActivity.class, "courseId", courseId);
                    LiveVideoUtils.getInstance().leaveRoom();
                    finish();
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
     * State 1 attaches the surface only while this activity is showing, taking it from whichever
     * holder it was in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoCanvasEvent liveVideoCanvasEvent) {
        // Any canvas event hides the placeholder title, even when no surface is attached.
        mySurfaceTitle.setVisibility(View.GONE);
        if (liveVideoCanvasEvent.getmCameraSurface() != null) {
            if (liveVideoCanvasEvent.getState() == 1) {
                if (!isShowActivity) {
                    return;
                }
                showRemoteIn(videoRelative);
            }
        }
    }

    /**
     * Handles video status: 2 and 3 detach the student's surface and show the placeholder, and 1
     * and 3 reapply the card layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoStutusEvent liveVideoStutusEvent) {
        if (liveVideoStutusEvent.getStatus() == 2) {
            mySurfaceTitle.setVisibility(View.VISIBLE);
            if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                videoRelative.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            }
        }
        // Status 1 also hides the no-class panels.
        if (liveVideoStutusEvent.getStatus() == 1) {
            checkVideoType();
            noClasses.setVisibility(View.GONE);
            constraintLayout1.setVisibility(View.GONE);
        }
        if (liveVideoStutusEvent.getStatus() == 3) {
            checkVideoType();
            mySurfaceTitle.setVisibility(View.VISIBLE);
            if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                videoRelative.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            }
        }
    }

    /**
     * Activates the pen on the current page, shows the eraser label and locks swiping.
     */
    private void openCountDownTimer() {
        llPaint.setSelected(true);
        paintText.setText("橡皮");
        ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(currentPage)).open();
        // Swiping stays locked until the timer's onFinish or a page callback restarts the count.
        ivMusicVp.setNoScroll(true);
        // The first call creates and starts the 10 s timer; later calls call start() on the same
        // timer.
        if(penTimer==null){
            // Total 10000 ms, tick every 1000 ms. onTick is empty, so only onFinish matters: after
            // 10 s without a restart it closes the pen on page currentPage and unlocks swiping.
            penTimer= new CountDownTimer(10000, 1000) {//参数依次为总时长,和计时的时间间隔
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    showToast("十秒未操作关闭画笔");
                    if(vpStateAdapter.getmFragmentList().size()>0){
                        ((ClassRoomScoreFragment)vpStateAdapter.getmFragmentList().get(currentPage)).close();
                    }
                    llPaint.setSelected(false);
                    paintText.setText("画笔");
                    ivMusicVp.setNoScroll(false);
                }
            }.start();
        }else{
            penTimer.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Back before class leaves the room and closes; during class it runs the same end-class
     * confirmation as the end button.
     */
    @Override
    public void onBackPressedSupport() {
        if(classStatus ==0){
            LiveVideoUtils.getInstance().leaveRoom();

            finish();
        }else{
            queryIsAheadend();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Code 100 returns from the full-screen video: the student's surface goes back into
       // videoRelative.
       if(requestCode==100){
            if ((LiveVideoUtils.getInstance().getmCameraSurface()) != null) {
                videoRelative.addView(LiveVideoUtils.getInstance().getmCameraSurface(), new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            }
        }else if(requestCode==200){
            // Code 200 returns from portrait full screen: the student's surface goes back into
            // othershu and the teacher's view into mineshu.
            if ((LiveVideoUtils.getInstance().getmCameraSurface()) != null) {
                othershu.addView(LiveVideoUtils.getInstance().getmCameraSurface(), new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
                LiveVideoUtils.getInstance().showMineView(mineshu);
            }
        }else if(requestCode == EVENT_SCREENSHOT && resultCode == RESULT_OK){
            // Only a given consent starts the ScreenRecorder foreground service, with its result
            // code and intent. startForegroundService needs API 26 or later.
            Intent intent = new Intent(this, ScreenRecorder.class);
            intent.putExtra("code", resultCode);
            intent.putExtra("data", data);
            startForegroundService(intent);
            super.onActivityResult(requestCode, resultCode, data);
        }else if(requestCode==20&&resultCode==RESULT_OK){
            // Only type "tou" reloads the scores and projects the first one.
            String type = data.getStringExtra("type");
            if(type!=null&&type.equals("tou")){
              querySavedMusicScoreTou();
            }
        }
    }

    /**
     * Reloads this course's scores without the history type, then projects the first score from
     * index 0.
     */
    private void querySavedMusicScoreTou() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);

        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYSAVEDMUSICSCORE, params, MusicSortBean.class, new HttpInterface<MusicSortBean>() {
            @Override
            public void onSuccess(MusicSortBean musicSortBean) {
                if (musicSortBean.getCode().equals("200")) {
                    List<MusicSortBean.DataBean> data = musicSortBean.getData();
                    dataList.clear();
                    if (data != null && data.size() > 0) {
                        dataList.addAll(data);
                    }
                    // An empty reply leaves dataList empty and nothing is projected.
                    if (dataList != null && dataList.size() > 0) {
                        indexPic = 0;
                        getMusicByScore();
                    }
                }
            }
            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
    private MediaProjectionManager mediaProjectionManager;
    public void takeScreenShot() {
        // The system's projection service builds the consent intent.
        mediaProjectionManager = (MediaProjectionManager) getApplication().getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent intent = mediaProjectionManager.createScreenCaptureIntent();
        // The user's answer returns to onActivityResult under EVENT_SCREENSHOT; only RESULT_OK
        // starts the recorder.
        startActivityForResult(intent, EVENT_SCREENSHOT);
    }

}
