package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of Api.queryUnbindStudent: students once bound to the teacher.
 */
public class QueryUnbindStudentBean extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * apply 0: unbound, the teacher may apply again; otherwise an application is pending.
     */
    public static class DataBean {
        private String pk_student_id;
        private String remove_date;
        private String username;
        private String realname;
        private int apply;

        public String getPk_student_id() {
            return pk_student_id;
        }

        public String getRemove_date() {
            return remove_date;
        }

        public String getUsername() {
            return username;
        }

        public String getRealname() {
            return realname;
        }

        public int getApply() {
            return apply;
        }
    }
}
