/*
 * Holds a reply whose single data object carries course strings in three prefixed groups: plain
 * (day, course_time, course_date), change_ and real_. It also carries cancel_date, sign_duration,
 * homework, a picture list and an integer score. Extending BaseModel lets the HTTP helper parse it
 * with Gson and read its code.
 */
package com.drararen.svc.model;

import java.util.List;

public class HistoryCourse2Bean extends BaseModel {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value except score and the picture list is a String, so dates, times and durations
     * arrive unparsed. Any comparison or arithmetic on them needs parsing by the caller first. A
     * key missing from the reply leaves its field null.
     */
    public static class DataBean {
        private String pk_course_id;
        private String pic_url;
        private String day;
        private String change_day;
        private String change_type;
        private String course_time;
        private String change_course_time;
        private String cancel_date;
        private String real_course_duration;
        private String sign_duration;
        private String homework;
        private String change_course_date;
        private String course_date;
        private String real_course_time;
        private String real_start_date;
        private String real_day;
        /**
         * Null, not empty, when the reply omits the key, so check for null before iterating. The
         * getter returns the stored list itself, so changes made through it alter this bean.
         */
        private List<String> course_pic_list;

        public List<String> getCourse_pic_list() {
            return course_pic_list;
        }

        public void setCourse_pic_list(List<String> course_pic_list) {
            this.course_pic_list = course_pic_list;
        }

        public String getChange_course_date() {
            return change_course_date;
        }

        public void setChange_course_date(String change_course_date) {
            this.change_course_date = change_course_date;
        }


        public String getCourse_date() {
            return course_date;
        }

        public void setCourse_date(String course_date) {
            this.course_date = course_date;
        }


        public String getReal_course_time() {
            return real_course_time;
        }

        public void setReal_course_time(String real_course_time) {
            this.real_course_time = real_course_time;
        }

        public String getPk_course_id() {
            return pk_course_id;
        }

        public void setPk_course_id(String pk_course_id) {
            this.pk_course_id = pk_course_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getChange_day() {
            return change_day;
        }

        public void setChange_day(String change_day) {
            this.change_day = change_day;
        }

        public String getChange_type() {
            return change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public String getCourse_time() {
            return course_time;
        }

        public void setCourse_time(String course_time) {
            this.course_time = course_time;
        }

        public String getChange_course_time() {
            return change_course_time;
        }

        public void setChange_course_time(String change_course_time) {
            this.change_course_time = change_course_time;
        }

        /**
         * Returned exactly as received; nothing in the bean derives any state from it, and it is
         * null when absent.
         */
        public String getCancel_date() {
            return cancel_date;
        }

        public void setCancel_date(String cancel_date) {
            this.cancel_date = cancel_date;
        }

        public String getReal_course_duration() {
            return real_course_duration;
        }

        public void setReal_course_duration(String real_course_duration) {
            this.real_course_duration = real_course_duration;
        }

        public String getSign_duration() {
            return sign_duration;
        }

        public void setSign_duration(String sign_duration) {
            this.sign_duration = sign_duration;
        }

        public String getHomework() {
            return homework;
        }

        public void setHomework(String homework) {
            this.homework = homework;
        }

        public String getReal_start_date() {
            return real_start_date;
        }

        public void setReal_start_date(String real_start_date) {
            this.real_start_date = real_start_date;
        }

        public String getReal_day() {
            return real_day;
        }

        public void setReal_day(String real_day) {
            this.real_day = real_day;
        }

        /**
         * An int, so a missing or null score reads as 0 and cannot be told apart from a real zero.
         * A non-numeric value makes Gson throw, which the HTTP helper passes to onErro.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Declared after its accessors; Gson binds by field name, so position in the class has no
         * effect.
         */
        private int score;
    }
}
