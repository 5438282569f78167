/*
 * Wraps one shared AliRtcEngine for a live video room. It creates and configures the engine, shows
 * the local camera preview, joins and leaves the channel, and switches local audio and camera
 * publishing. Engine callbacks arrive through the two listener fields, are moved to the UI thread,
 * and end in updateRemoteDisplay, which binds a remote camera stream to a SophonSurfaceView.
 * Screens learn the results from EventBus posts: LiveVideoStutusEvent with 1 (remote user online),
 * 2 (offline) or 3 (no remote video), and LiveVideoCanvasEvent carrying the remote view.
 * showMineView, leaveRoom, orientationMode and joinRoom create the engine on first use;
 * CameraControl and AudioControl do not.
 */
package com.drararen.svc.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineImpl;
import com.alivc.rtc.AliRtcEngineNotify;
import com.drararen.svc.App;
import com.drararen.svc.event.LiveVideoCanvasEvent;
import com.drararen.svc.event.LiveVideoStutusEvent;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.sdk.SophonSurfaceView;

public class LiveVideoUtils {
    private String TAG = "陈明";
    /**
     * Created lazily by getInstance, so every caller shares one engine wrapper, one pair of
     * publish flags and one remote canvas.
     */
    private static LiveVideoUtils instance;

    /**
     * Returns the canvas that updateRemoteDisplay last bound to a remote camera track; it stays
     * null until the first camera track arrives.
     */
    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }


    /**
     * Synchronized so that two threads calling this for the first time at once still end up with a
     * single instance.
     */
    public static synchronized LiveVideoUtils getInstance() {
        if (instance == null) {
            instance = new LiveVideoUtils();
        }
        return instance;
    }

    /**
     * Null until initAlibabaVideo runs, and RTCControl uses it without checking.
     */
    private com.alivc.rtc.AliRtcEngineImpl mEngine;


    /**
     * Sets the H5 compatible mode before it obtains the engine. It then registers both callback
     * objects so remote events reach this class and turns on automatic publish and subscribe.
     * Finally it calls CameraControl(false) and AudioControl(false); each one publishes, so a new
     * engine publishes twice and starts with camera and audio off.
     */
    public void initAlibabaVideo() {
        AliRtcEngine.setH5CompatibleMode(0);
        mEngine = (AliRtcEngineImpl) AliRtcEngine.getInstance(App.getInstance());
        mEngine.setRtcEngineEventListener(mEventListener);
        mEngine.setRtcEngineNotify(mEngineNotify);
        mEngine.setAutoPublishSubscribe(true, true);
        CameraControl(false);
        AudioControl(false);

    }

    private SophonSurfaceView surfaceView;

    /**
     * Each call creates a new SophonSurfaceView that fills the given layout. It binds the view to
     * the local camera track with clip rendering and starts the preview. The surfaceView field
     * keeps only the newest view, and getMineView returns that one.
     */
    public void showMineView(RelativeLayout view) {
        if (mEngine == null) {
            initAlibabaVideo();
        }
        AliRtcEngine.AliVideoCanvas canvas = new AliRtcEngine.AliVideoCanvas();
        surfaceView = new SophonSurfaceView(App.getInstance());
        // With both z-order flags false, the surface is not raised above the window or other media
        // surfaces, so the layout's other views can draw over the preview.
        surfaceView.setZOrderOnTop(false);
        surfaceView.setZOrderMediaOverlay(false);
        view.addView(surfaceView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        canvas.view = surfaceView;
        canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
        mEngine.setLocalViewConfig(canvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        mEngine.startPreview();
    }

    public SophonSurfaceView getMineView() {
        return surfaceView;
    }

    public void leaveRoom() {
        if (mEngine == null) {
            initAlibabaVideo();
        }
        mEngine.leaveChannel();
    }

    /*设置横屏*/
    public void orientationMode() {
        if (mEngine == null) {
            initAlibabaVideo();
        }
        mEngine.setDeviceOrientationMode(AliRtcEngine.AliRtcOrientationMode.AliRtcOrientationModeLandscapeLeft);
    }

    public void joinRoom(AliRtcAuthInfo auth) {
        if (mEngine == null) {
            initAlibabaVideo();
        }
        // The teacher joins under the real name stored at login.
        mEngine.joinChannel(auth, SpUtlis.getUserRealname());

    }


    /**
     * Subscribe and unsubscribe results are passed to updateRemoteDisplay on the UI thread,
     * because that method creates views and posts events that screens handle.
     */
    public AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {
        /*加入频道*/
        @Override
        public void onJoinChannelResult(int result) {
            Log.e(TAG, "加入频道成功" + result);
        }

        /*订阅成功的回调*/
        @Override
        public void onSubscribeResult(String userId, int result, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack) {
            Log.e(TAG, "订阅成功的回调" + result + userId);
            // Only a result of zero counts as success. A failed subscription is only logged, and
            // the display is left as it was.
            if (result == 0) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRemoteDisplay(userId, aliRtcAudioTrack, aliRtcVideoTrack);
                    }
                });
            }
        }

        @Override
        public void onUnsubscribeResult(int result, String userId) {
            //取消订阅的回调
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "取消的回调" + result + userId);
                    // Passing the No tracks makes updateRemoteDisplay post status 3, which tells
                    // screens that the remote video is gone.
                    updateRemoteDisplay(userId, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
                }
            });
        }

        @Override
        public void onOccurError(int error) {
            Log.e(TAG, "出现错误的回调" + error);
            //出现错误的回调
        }
    };

    public AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        /**
         *  远端用户停止发布回调
         *  处于OB（observer）状态
         */
        @Override
        public void onRemoteUserUnPublish(AliRtcEngine engine, String userId) {
            //远端用户停止发布通知，处于OB（observer）状态
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "远端用户停止发布通知，处于OB（observer）状态");
                    // A remote user who stops publishing is handled like an unsubscribe and also
                    // ends in status 3.
                    updateRemoteDisplay(userId, AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo);
                }
            });
        }

        /**
         * 远端用户加入回调
         */
        @Override
        public void onRemoteUserOnLineNotify(final String userId) {
            //一般通知App刷新用户列表
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "远端用户上线通知");
                    // Status 1 tells listeners that a remote user came online; no view is created
                    // until a track is reported.
                    EventBus.getDefault().post(new LiveVideoStutusEvent(1));
                }
            });
        }

        /**
         * 远端用户退出回调
         */
        @Override
        public void onRemoteUserOffLineNotify(String userId) {
            //一般通知App刷新用户列表
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "远端用户下线通知");
                    // Status 2 tells listeners that a remote user went offline.
                    EventBus.getDefault().post(new LiveVideoStutusEvent(2));
                }
            });

        }

        @Override
        public void onRemoteTrackAvailableNotify(final String userId, final AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, final AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
            //远端Track变化通知
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If binding the remote view fails, the exception message is shown as a toast
                    // and does not escape the UI-thread runnable.
                    try {
                        Log.e(TAG, "远端用户发布音视频流变化通知");
                        updateRemoteDisplay(userId, aliRtcAudioTrack, aliRtcVideoTrack);
                    } catch (Exception e) {
                        Toast.makeText(App.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }
    };
    /**
     * Holds the remote camera view that updateRemoteDisplay last bound. It is read through
     * getmCameraSurface.
     */
    private SophonSurfaceView mCameraSurface;

    private AliRtcEngine.AliVideoCanvas cameraCanvas;

    /**
     * 更新页面
     *
     * @param userId
     * @param aliRtcAudioTrack
     * @param aliRtcVideoTrack
     */
    public void updateRemoteDisplay(String userId, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
        Log.e(TAG, aliRtcVideoTrack.toString());
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
            EventBus.getDefault().post(new LiveVideoStutusEvent(3));
            return;
        }
        /*摄像头画布*/
        if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
            // If the engine already holds a canvas with a view for this user, that canvas is
            // reused, so a repeat notification keeps the same surface. Otherwise a new surface in
            // clip mode is built.
            cameraCanvas = mEngine.getUserInfo(userId).getCameraCanvas();
            if (cameraCanvas == null || cameraCanvas.view == null) {
                cameraCanvas = new AliRtcEngine.AliVideoCanvas();
                SophonSurfaceView surfaceView = new SophonSurfaceView(App.getInstance());
                surfaceView.setZOrderOnTop(false);
                surfaceView.setZOrderMediaOverlay(false);
                cameraCanvas.view = surfaceView;
                cameraCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeClip;
            }

            // The canvas is bound again on every camera notification, even when it was reused.
            mEngine.setRemoteViewConfig(cameraCanvas, userId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);

            setmCameraSurface(cameraCanvas != null ? cameraCanvas.view : null);
            // This method never adds the view to a parent; screens get the view from this event
            // and must place it in their own layout.
            EventBus.getDefault().post(new LiveVideoCanvasEvent(cameraCanvas != null ? cameraCanvas.view : null));
        }
    }


    public SophonSurfaceView getmCameraSurface() {
        return mCameraSurface;
    }

    public void setmCameraSurface(SophonSurfaceView mCameraSurface) {
        this.mCameraSurface = mCameraSurface;
    }

    /**
     * 视频控制
     * true  开启
     * false 关闭
     */
    private boolean cameraIsOpen = false;

    /**
     * Stores the flag, then publishes through RTCControl. RTCControl reads both flags, so the
     * current audio setting is sent again as well.
     */
    public void CameraControl(boolean open) {
        cameraIsOpen = open;
        RTCControl();
    }

    /**
     * 音频控制
     * true  开启
     * false 关闭
     */
    private boolean audioIsOpen = false;

    public void AudioControl(boolean open) {
        audioIsOpen = open;
        RTCControl();
    }

    /**
     * Applies the whole current state in one publish. Audio and camera follow their flags, screen
     * sharing is always off and camera simulcast is always on. All settings are made before
     * publish() so that the publish carries them.
     */
    private void RTCControl() {
        /*控制音频*/
        mEngine.configLocalAudioPublish(audioIsOpen);
        /*控制视频*/
        mEngine.configLocalCameraPublish(cameraIsOpen);
        // 关闭屏幕共享
        mEngine.configLocalScreenPublish(false);
        //开启大小流
        mEngine.configLocalSimulcast(true, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        //推流
        mEngine.publish();
    }

    public boolean isCameraIsOpen() {
        return cameraIsOpen;
    }

    public boolean isAudioIsOpen() {
        return audioIsOpen;
    }
}
