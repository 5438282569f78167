// Stand-in for the Ali RTC SDK's AliRtcEngineNotify (com.alivc.rtc), written from the app's callers.
package com.alivc.rtc;

/** News about remote users. The stand-in engine never fires these; a test may, through the engine's getter. */
public interface AliRtcEngineNotify {
    void onRemoteUserUnPublish(AliRtcEngine engine, String userId);

    void onRemoteUserOnLineNotify(String userId);

    void onRemoteUserOffLineNotify(String userId);

    void onRemoteTrackAvailableNotify(String userId, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                      AliRtcEngine.AliRtcVideoTrack videoTrack);
}
