// Stand-in for the Ali RTC SDK's AliRtcAuthInfo (com.alivc.rtc), written from the app's callers.
package com.alivc.rtc;

/** The credentials for joining a channel; the stand-in engine only reads the conference id. */
public class AliRtcAuthInfo {

    String conferenceId;
    private String appid;
    private String nonce;
    private long timestamp;
    private String userId;
    private String[] gslb;
    private String token;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
