/*
 * Holds a reply whose data object carries four strings: d, course_date, pk_course_id and
 * start_date, alongside the inherited BaseModel fields.
 */
package com.drararen.svc.model;

public class GetCourseRemindBean extends BaseModel{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields and accessors are interleaved. Gson binds by field name, so each value is filled from
     * the key of that name regardless of order, and is null when the key is missing.
     */
    public static class DataBean {
        private String d;

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        private String course_date;

        public String getPk_course_id() {
            return pk_course_id;
        }

        public void setPk_course_id(String pk_course_id) {
            this.pk_course_id = pk_course_id;
        }

        private String pk_course_id;

        public String getCourse_date() {
            return course_date;
        }

        public void setCourse_date(String course_date) {
            this.course_date = course_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        private String start_date;
    }
}
