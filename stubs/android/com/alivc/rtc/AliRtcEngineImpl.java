// Stand-in for the Ali RTC SDK's AliRtcEngineImpl (com.alivc.rtc), written from the app's callers; no media.
package com.alivc.rtc;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the app sets (listeners, canvases, publish flags, channel) and renders nothing.
 * joinChannel answers onJoinChannelResult(0) on the main looper. Remote users appear only when a
 * test fires the registered notify's callbacks (getRtcEngineNotify()).
 */
public class AliRtcEngineImpl extends AliRtcEngine {

    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private boolean autoPublish, autoSubscribe;
    private AliVideoCanvas localCanvas;
    private boolean previewing;
    private AliRtcOrientationMode orientationMode;
    private String channel;
    private String userName;
    private boolean audioPublish, cameraPublish, screenPublish, simulcast, published;
    private final Map<String, AliRtcRemoteUserInfo> users = new HashMap<>();

    AliRtcEngineImpl() {
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    public AliRtcEngineEventListener getRtcEngineEventListener() {
        return eventListener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        engineNotify = notify;
    }

    /** For a test playing the remote side: fire this notify's callbacks. */
    public AliRtcEngineNotify getRtcEngineNotify() {
        return engineNotify;
    }

    public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSubscribe) {
        this.autoPublish = autoPublish;
        this.autoSubscribe = autoSubscribe;
    }

    public void setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        localCanvas = canvas;
    }

    public AliVideoCanvas getLocalCanvas() {
        return localCanvas;
    }

    public void startPreview() {
        previewing = true;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setDeviceOrientationMode(AliRtcOrientationMode mode) {
        orientationMode = mode;
    }

    public AliRtcOrientationMode getDeviceOrientationMode() {
        return orientationMode;
    }

    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        this.channel = authInfo.conferenceId;
        this.userName = userName;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onJoinChannelResult(0);
                }
            }
        });
    }

    public void leaveChannel() {
        channel = null;
        previewing = false;
        published = false;
        users.clear();
    }

    /** The joined channel (the auth info's conference id), or null. */
    public String getChannel() {
        return channel;
    }

    public String getUserName() {
        return userName;
    }

    /** The record of a remote user, made on first ask. */
    public AliRtcRemoteUserInfo getUserInfo(String userId) {
        AliRtcRemoteUserInfo info = users.get(userId);
        if (info == null) {
            info = new AliRtcRemoteUserInfo();
            users.put(userId, info);
        }
        return info;
    }

    public void setRemoteViewConfig(AliVideoCanvas canvas, String userId, AliRtcVideoTrack track) {
        if (track == AliRtcVideoTrack.AliRtcVideoTrackCamera) {
            getUserInfo(userId).cameraCanvas = canvas;
        }
    }

    public void configLocalAudioPublish(boolean enable) {
        audioPublish = enable;
    }

    public void configLocalCameraPublish(boolean enable) {
        cameraPublish = enable;
    }

    public void configLocalScreenPublish(boolean enable) {
        screenPublish = enable;
    }

    public void configLocalSimulcast(boolean enable, AliRtcVideoTrack track) {
        simulcast = enable;
    }

    public void publish() {
        published = true;
    }

    public boolean isAudioPublished() {
        return published && audioPublish;
    }

    public boolean isCameraPublished() {
        return published && cameraPublish;
    }

    public boolean isScreenPublished() {
        return published && screenPublish;
    }
}
