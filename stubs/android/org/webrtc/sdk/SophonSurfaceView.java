// Stand-in for the Ali RTC SDK's SophonSurfaceView (org.webrtc.sdk); a plain SurfaceView, no video.
package org.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface a video canvas points at; nothing is rendered into it. */
public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
