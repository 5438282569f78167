// Stand-in for the Ali RTC SDK's AliRtcRemoteUserInfo (com.alivc.rtc), written from the app's callers.
package com.alivc.rtc;

/** What the engine holds about one remote user: the canvas for its camera track. */
public class AliRtcRemoteUserInfo {

    AliRtcEngine.AliVideoCanvas cameraCanvas;

    public AliRtcEngine.AliVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }
}
