/*
 * Holds pending bind requests as a read-only list. Each entry pairs the request's messageId with
 * the requesting student's id, name and picture.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of Api.getUnhandledBind: students waiting for the teacher to accept them.
 */
public class MyStudentsRequestBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Identifies the request itself, apart from studentId.
         */
        private String messageId;
        private String studentId;
        private String name;
        private String pic;

        public String getMessageId() {
            return messageId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
