/*
 * Shows the live camera surface full screen in landscape, reusing the single surface held by the
 * LiveVideoUtils instance instead of creating its own. The surface is added to flVideoT at start
 * and swapped when a canvas event brings a new one. It is removed whenever this screen closes or
 * the stream stops, because a View can sit in only one parent at a time and other layouts add the
 * same one. Status events arrive through EventBus on the main thread and either toast a message or
 * fall back to the tvVideo placeholder.
 */
package com.drararen.svc.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class FullVideoActivity extends BaseActivity {


    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.flVideoT)
    RelativeLayout flVideoT;

    @Override
    protected int initLayout() {
        return R.layout.activity_full_video;
    }

    @Override
    protected void initView() {
        //设置横竖屏
        Log.e("initView", "initView: ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // With no surface yet, tvVideo stays visible as the placeholder until a canvas event
        // arrives.
        if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
            tvVideo.setVisibility(View.GONE);
            flVideoT.addView(LiveVideoUtils.getInstance().getmCameraSurface(), new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoStutusEvent event) {
        // Status codes 1 and 2 only show a toast, and 3 shows the placeholder and detaches the
        // surface; any other code does nothing.
        if (event.getStatus() == 2) {
            showToast("对方下线");
        }
        if (event.getStatus() == 1) {
            showToast("对方上线");
        }
        if (event.getStatus() == 3) {
            tvVideo.setVisibility(View.VISIBLE);
            if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoCanvasEvent event) {
        if (event.getmCameraSurface() != null) {
            // The old surface is removed first, because adding a view that already has a parent
            // throws.
            if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
            }
            tvVideo.setVisibility(View.GONE);
            flVideoT.addView(event.getmCameraSurface(), new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two calls, both onEvent methods run
        // on the main thread and touch the bound views.
        EventBus.getDefault().register(this);
        // 设置沉浸模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets content draw under the status and navigation bars, with a stable layout so that
            // showing or hiding the bars does not resize it; the navigation bar is then made
            // see-through.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The surface is detached before the screen closes so another layout can add it straight
        // away.
        if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
            flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // However the screen goes (a recreation too), the shared surface leaves this layout.
        if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
            flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
        }
    }

    @OnClick({R.id.iv_pull,R.id.tvVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pull:
                // Same detach as on the back path, done before closing.
                if (LiveVideoUtils.getInstance().getmCameraSurface() != null) {
                    flVideoT.removeView(LiveVideoUtils.getInstance().getmCameraSurface());
                }
                finish();
                break;
        }
    }

}
