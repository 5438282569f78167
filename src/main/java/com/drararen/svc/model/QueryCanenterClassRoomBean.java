package com.drararen.svc.model;

/**
 * Reply of Api.QUERYCANENTERCLASSROOM: flag "1" lets the teacher into the lesson courseId.
 */
public class QueryCanenterClassRoomBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flag;
        private String courseId;

        public String getFlag() {
            return flag;
        }

        public String getCourseId() {
            return courseId;
        }
    }
}
