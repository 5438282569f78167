/*
 * Holds a reply whose data object carries name and username strings, a picture URL, fields named
 * pk_student_id and pk_course_id, several date strings and an integer diff, on top of the
 * inherited BaseModel fields.
 */
package com.drararen.svc.model;

public class ExitInClassBean extends BaseModel{

    /**
     * Null when the reply has no data key, so check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * When parsed by the Gson call in the HTTP helper, each field is filled from the JSON key
     * spelled the same way, so renaming a field breaks binding for that key. Every value except
     * diff is a String kept exactly as received, with no date parsing.
     */
    public static class DataBean {
        private String realname;
        private String username;
        private String pic_url;
        private String course_date;
        /**
         * An int: an absent key leaves 0, and a non-integer value makes Gson throw, which the HTTP
         * helper reports through onErro.
         */
        private int diff;
        private String pk_student_id;
        private String pk_course_id;
        private String end_date2; //结束时间
        private String start_date2;//开始时间
        private String start_date;//开始时间
        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getStart_date2() {
            return start_date2;
        }

        public void setStart_date2(String start_date2) {
            this.start_date2 = start_date2;
        }

        public String getPk_student_id() {
            return pk_student_id;
        }

        public void setPk_student_id(String pk_student_id) {
            this.pk_student_id = pk_student_id;
        }

        public String getPk_course_id() {
            return pk_course_id;
        }

        public void setPk_course_id(String pk_course_id) {
            this.pk_course_id = pk_course_id;
        }

        public String getCourse_date() {
            return course_date;
        }

        public void setCourse_date(String course_date) {
            this.course_date = course_date;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public String getEnd_date2() {
            return end_date2;
        }

        public void setEnd_date2(String end_date2) {
            this.end_date2 = end_date2;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
