package com.drararen.svc.event;

import org.webrtc.sdk.SophonSurfaceView;

/**
 * Posted when the remote user's video surface is ready to be shown. State 1 means "attach it".
 */
public class LiveVideoCanvasEvent {
    private SophonSurfaceView mCameraSurface;
    private int state;

    public LiveVideoCanvasEvent(SophonSurfaceView mCameraSurface) {
        this.mCameraSurface = mCameraSurface;
        this.state = 1;
    }

    public SophonSurfaceView getmCameraSurface() {
        return mCameraSurface;
    }

    public int getState() {
        return state;
    }
}
