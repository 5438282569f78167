/*
 * Holds the values for joining a live-video channel: channel and user ids, a nonce, a token, a
 * gslb string and a timestamp. They are read-only once parsed, and setData replaces the whole
 * body.
 */
package com.drararen.svc.model;

/**
 * Reply of getRtcInfo: what joining the live-video channel needs.
 */
public class RtcInfoBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String channelId;
        private String nonce;
        /**
         * A long, so when the key is missing it parses as 0.
         */
        private long timestamp;
        private String userId;
        private String gslb;
        private String token;

        public String getChannelId() {
            return channelId;
        }

        public String getNonce() {
            return nonce;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getUserId() {
            return userId;
        }

        public String getGslb() {
            return gslb;
        }

        public String getToken() {
            return token;
        }
    }
}
