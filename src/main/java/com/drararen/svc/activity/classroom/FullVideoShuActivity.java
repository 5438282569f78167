/*
 * Shows a full-screen live call in two containers: flVideoT is the main area and flVideoT2 is the
 * smaller one, which swaps with it when tapped. The remote camera surface and the user's own view
 * both come from the LiveVideoUtils singleton. This activity only attaches and detaches them, and
 * isChange records which container holds which. EventBus delivers peer status changes and new
 * remote surfaces between the register call in onCreate and the unregister call in onDestroy.
 * Leaving by back or by the return card detaches both shared views before finish(), and the camera
 * and audio cards toggle the singleton's state and show it in their labels and icons.
 */
package com.drararen.svc.activity.classroom;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.event.LiveVideoCanvasEvent;
import com.drararen.svc.event.LiveVideoStutusEvent;
import com.drararen.svc.utils.LiveVideoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播视频界面
 */

public class FullVideoShuActivity extends BaseActivity {

    /**
     * Return card; a click on it runs the same teardown as back: it detaches the shared views,
     * then finishes.
     */
    @BindView(R.id.fanhui)
    CardView fanhui;

    /**
     * Placeholder text, hidden while a remote surface is attached and shown again on status 3.
     */
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    /**
     * Main container: it holds the remote surface when isChange is false, and the view handed to
     * showMineView when it is true.
     */
    @BindView(R.id.flVideoT)
    RelativeLayout flVideoT;
    /**
     * Secondary container, the mirror of flVideoT; it is also bound to onViewClicked, and tapping
     * it swaps the two.
     */
    @BindView(R.id.flVideoT2)
    RelativeLayout flVideoT2;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.camera_state)
    TextView cameraState;
    @BindView(R.id.camera_card)
    CardView cameraCard;
    @BindView(R.id.audio)
    ImageView audio;
    @BindView(R.id.audio_state)
    TextView audioState;
    @BindView(R.id.audio_card)
    CardView audioCard;

    @Override
    protected int initLayout() {
        return R.layout.activity_full_shu_video;
    }

    /**
     * false means the remote surface is in flVideoT and the own view in flVideoT2; true means the
     * reverse. Every add and remove picks its container from this flag, so a wrong value would
     * remove from a container that does not hold the view.
     */
    private boolean isChange = false;

    @Override
    protected void initView() {
        Log.e("initView", "initView: ");

        // The surface is attached here only if one already exists; otherwise the placeholder stays
        // until a LiveVideoCanvasEvent supplies a surface. isChange is reset to match the
        // unswapped layout built below.
        if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
            isChange = false;
            tvVideo.setVisibility(View.GONE);
            flVideoT.addView(LiveVideoUtils.getInstance().getmCameraSurface(),new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LiveVideoUtils.getInstance().showMineView(flVideoT2);
        }
    }




    /**
     * Status 1 and 2 only show a toast, status 3 is handled below, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoStutusEvent event) {
        if (event.getStatus()==2){
            //对方下线
            showToast("对方下线");
        }
        if (event.getStatus()==1){
            //对方上线
            showToast("对方上线");
        }
        // Status 3 shows the placeholder text again and takes the camera surface out of the
        // container that holds it (flVideoT2 while swapped).
        if (event.getStatus()==3){
            tvVideo.setVisibility(View.VISIBLE);
            if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                (isChange ? flVideoT2 : flVideoT).removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            }
        }

    }







    /**
     * A new surface replaces the old one in the video's container (flVideoT2 while swapped). The
     * old one is removed first so the container holds one video at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoCanvasEvent event) {
        // An event with a null surface leaves the layout and placeholder untouched.
        if (event.getmCameraSurface() != null) {
            if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                (isChange ? flVideoT2 : flVideoT).removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            }
            tvVideo.setVisibility(View.GONE);
            (isChange ? flVideoT2 : flVideoT).addView(event.getmCameraSurface(),new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Paired with unregister in onDestroy, so both onEvent handlers run only while this
        // activity exists.
        EventBus.getDefault().register(this);



        // setNavigationBarColor exists only from API 21, hence the check. The flags let content
        // draw behind the status and navigation bars, and the transparent bar lets it show
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置navigationbar颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }


    }

    @Override
    public void onBackPressedSupport() {
        // Detaches each shared view from the container that isChange says holds it, so neither
        // singleton view keeps this screen as its parent after finish().
        if (isChange) {
            flVideoT2.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            flVideoT.removeView(LiveVideoUtils.getInstance().getMineView());
        } else {
            flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            flVideoT2.removeView(LiveVideoUtils.getInstance().getMineView());
        }
        finish();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep calling
        // its handlers.
        EventBus.getDefault().unregister(this);
        // However the screen goes (a recreation too), the shared surface leaves its container.
        (isChange ? flVideoT2 : flVideoT).removeView(LiveVideoUtils.getInstance().getmCameraSurface());

    }

    @OnClick({R.id.tvVideo, R.id.flVideoT2, R.id.fanhui, R.id.camera_card, R.id.audio_card})
    public void onViewClicked(View view) {
        // tvVideo is routed here too but has no case, so tapping it does nothing.
        switch (view.getId()) {
            // Same teardown as onBackPressedSupport; the two must change together.
            case R.id.fanhui:
                if (isChange) {
                    flVideoT2.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                    flVideoT.removeView(LiveVideoUtils.getInstance().getMineView());
                } else {
                    flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                    flVideoT2.removeView(LiveVideoUtils.getInstance().getMineView());
                }
                finish();
                break;
            case R.id.flVideoT2:
                // Flip first, then lay out for the new value. Each branch empties both containers
                // before re-adding, since addView throws for a view that still has a parent.
                // Without a remote camera surface there is nothing to swap.
                if (LiveVideoUtils.getInstance().getmCameraSurface() == null) {
                    break;
                }
                isChange = !isChange;
                // Swapped layout: showMineView gets flVideoT, and the remote surface fills
                // flVideoT2.
                if (isChange) {
                    flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                    flVideoT2.removeView(LiveVideoUtils.getInstance().getMineView());
                    LiveVideoUtils.getInstance().showMineView(flVideoT);
                    //切换
                    flVideoT2.addView(LiveVideoUtils.getInstance().getmCameraSurface(),new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    // Default layout again, the same arrangement initView builds: the remote
                    // surface in flVideoT, showMineView with flVideoT2.
                    flVideoT2.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                    flVideoT.removeView(LiveVideoUtils.getInstance().getMineView());

                    flVideoT.addView(LiveVideoUtils.getInstance().getmCameraSurface() ,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    LiveVideoUtils.getInstance().showMineView(flVideoT2);

                }
                break;
            case R.id.camera_card:
                //相机
                if (LiveVideoUtils.getInstance().isCameraIsOpen()) {
                    LiveVideoUtils.getInstance().CameraControl(false);
                    cameraState.setText("已关");
                    camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_closevideo));

                } else {
                    LiveVideoUtils.getInstance().CameraControl(true);
                    cameraState.setText("已开");
                    camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_openvideo));
                }
                break;
            case R.id.audio_card:
                //语音
                if (LiveVideoUtils.getInstance().isAudioIsOpen()) {
                    LiveVideoUtils.getInstance().AudioControl(false);
                    audioState.setText("已关");
                    audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_openvoice));
                } else {
                    LiveVideoUtils.getInstance().AudioControl(true);
                    audioState.setText("已开");
                    audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_closevoice));
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //下面的一些初始化逻辑
        if (LiveVideoUtils.getInstance().isCameraIsOpen()) {
            cameraState.setText("已开");
            camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_openvideo));
        } else {
            cameraState.setText("已关");
            camera.setImageDrawable(getDrawable(R.mipmap.classroom_icon_closevideo));
        }
        if (LiveVideoUtils.getInstance().isAudioIsOpen()) {
            audioState.setText("已开");
            audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_closevoice));
        } else {
            audioState.setText("已关");
            audio.setImageDrawable(mContext.getDrawable(R.mipmap.classroom_icon_openvoice));
        }
    }
}
