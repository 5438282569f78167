/*
 * Extends BaseModel for code and message. The blocked students sit two levels down, in data.rows.
 * Each row holds its create date, username and real name as strings, exposed through getters only.
 */
package com.drararen.svc.model;

import java.util.List;

/**
 * Reply of Api.getBlacklistForTerminal: blocked students in data.rows.
 */
public class BlackListBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the reply has no rows field.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String create_date;
            private String username;
            private String realname;

            public String getCreate_date() {
                return create_date;
            }

            public String getUsername() {
                return username;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
