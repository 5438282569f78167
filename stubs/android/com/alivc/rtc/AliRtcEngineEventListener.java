// Stand-in for the Ali RTC SDK's AliRtcEngineEventListener (com.alivc.rtc), written from the app's callers.
package com.alivc.rtc;

/** Results of the app's own engine calls. */
public interface AliRtcEngineEventListener {
    void onJoinChannelResult(int result);

    void onSubscribeResult(String userId, int result, AliRtcEngine.AliRtcVideoTrack videoTrack,
                           AliRtcEngine.AliRtcAudioTrack audioTrack);

    void onUnsubscribeResult(int result, String userId);

    void onOccurError(int error);
}
