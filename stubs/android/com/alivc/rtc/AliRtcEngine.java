// Stand-in for the Ali RTC SDK's AliRtcEngine (com.alivc.rtc), written from the app's callers; no media.
package com.alivc.rtc;

import android.content.Context;

import org.webrtc.sdk.SophonSurfaceView;

/** Entry point and types of the video engine. The one engine is an AliRtcEngineImpl. */
public abstract class AliRtcEngine {

    private static AliRtcEngineImpl instance;
    private static int h5CompatibleMode;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngineImpl();
        }
        return instance;
    }

    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public static int getH5CompatibleMode() {
        return h5CompatibleMode;
    }

    /** Where a video track would be drawn. */
    public static class AliVideoCanvas {
        public SophonSurfaceView view;
        public AliRtcRenderMode renderMode;
    }

    public enum AliRtcRenderMode {
        AliRtcRenderModeClip
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo
    }

    public enum AliRtcOrientationMode {
        AliRtcOrientationModeLandscapeLeft
    }
}
