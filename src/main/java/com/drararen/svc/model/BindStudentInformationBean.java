/*
 * Extends BaseModel for code and message. The student's fields sit in data, all kept as strings
 * and exposed only through getters.
 */
package com.drararen.svc.model;

/**
 * Reply of Api.getBindStudentInfo: the bound student shown in the head popup.
 */
public class BindStudentInformationBean extends BaseModel {

    /**
     * There is no setter, so data stays null until a parsed reply fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realname;
        private String gender;
        private String bind;
        private String duration;

        public String getRealname() {
            return realname;
        }

        public String getGender() {
            return gender;
        }

        public String getBind() {
            return bind;
        }

        public String getDuration() {
            return duration;
        }
    }
}
