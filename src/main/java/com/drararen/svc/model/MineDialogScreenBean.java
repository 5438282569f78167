/*
 * Describes the picker dialog's data as two lists parsed from the keys "1" and "2" into _$1Bean
 * and _$2Bean entries, plus StudentBean, a settable form for the grid. The two parsed types
 * declare the same four string fields with getters only. StudentBean has one setter for each of
 * those fields, so the same four calls fill it from either list. The outer class has no fields;
 * the lists live in the nested DataBean.
 */
package com.drararen.svc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Students for the picker dialog, boys under the key "1" and girls under "2".
 */
public class MineDialogScreenBean {

    public static class DataBean {
        /**
         * SerializedName binds the numeric JSON keys, which cannot be Java field names, to these
         * _$ fields.
         */
        @SerializedName("1")
        private List<_$1Bean> _$1;
        @SerializedName("2")
        private List<_$2Bean> _$2;

        public List<_$1Bean> get_$1() {
            return _$1;
        }

        public List<_$2Bean> get_$2() {
            return _$2;
        }

        /**
         * The student as the dialog's grid shows it, copied from either list.
         */
        public static class StudentBean {
            /**
             * gender can only be set here, with no getter, while id, name and picture have both.
             */
            private String gender;
            private String pk_student_id;
            private String realname;
            private String pic_url;

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public void setPk_student_id(String pk_student_id) {
                this.pk_student_id = pk_student_id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }

        /**
         * Entries of the "1" list; the same shape as _$2Bean, yet a separate type, so one list
         * cannot be assigned to the other.
         */
        public static class _$1Bean {
            private String gender;
            private String pk_student_id;
            private String realname;
            private String pic_url;

            public String getGender() {
                return gender;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        public static class _$2Bean {
            private String gender;
            private String pk_student_id;
            private String realname;
            private String pic_url;

            public String getGender() {
                return gender;
            }

            public String getPk_student_id() {
                return pk_student_id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPic_url() {
                return pic_url;
            }
        }
    }
}
