/*
 * Maps the reply listing the teacher's students, one DataBean per student. Each entry holds
 * profile strings, an int today value, a four-week course summary and the local anInt marker.
 * Every field comes only from parsing except anInt, the one field with a setter.
 */
package com.drararen.svc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Api.getMyStudents: the teacher's bound students, one page each on the main screen.
 */
public class MainActivityBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One student per entry; apart from anInt, no field has a setter, so these values always come
     * from the reply as parsed.
     */
    public static class DataBean {
        /**
         * 0 for a student from the server; MainActivity sets it to another value for the
         * "添加学生" page it appends.
         */
        private int anInt;
        private String pk_student_id;
        private String age;
        private String realname;
        private String signTime;
        private int today;
        private String state;
        private String ratio;
        private String username;
        private String pic_url;
        private String mobile;
        /**
         * When the reply carries no course object, Gson leaves this null and getCourse returns
         * null, so the weekly values can only be read after that check.
         */
        private CourseBean course;

        public int getAnInt() {
            return anInt;
        }

        public void setAnInt(int anInt) {
            this.anInt = anInt;
        }

        public String getPk_student_id() {
            return pk_student_id;
        }

        public String getAge() {
            return age;
        }

        public String getRealname() {
            return realname;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getToday() {
            return today;
        }

        public String getState() {
            return state;
        }

        public String getRatio() {
            return ratio;
        }

        public String getUsername() {
            return username;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getMobile() {
            return mobile;
        }

        public CourseBean getCourse() {
            return course;
        }

        /**
         * Lessons of the last four weeks, each "total|count" under the keys "1".."4".
         */
        public static class CourseBean {
            /**
             * The JSON keys "1" to "4" are not legal Java names, so SerializedName binds each to a
             * _$ field; a value such as "90|3" reads, under the class comment's format, as total
             * 90 and count 3.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;
            @SerializedName("4")
            private String _$4;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public String get_$4() {
                return _$4;
            }
        }
    }
}
