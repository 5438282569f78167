package com.drararen.svc.model;

/**
 * Reply of Api.MINEINFO: the teacher's own name and phone.
 */
public class MineInfoBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realname;
        private String mobile;

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
