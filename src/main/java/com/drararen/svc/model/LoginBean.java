/*
 * Maps the login reply into read-only strings: the outer code and message describe the result, and
 * the nested DataBean carries the token and the account's ids, names and phone. It extends no base
 * class and declares code and message itself.
 */
package com.drararen.svc.model;

/**
 * Reply of Api.LOGIN: the session the app keeps in SpUtlis.
 */
public class LoginBean {
    private String code;
    private String message;
    /**
     * Null when the reply JSON has no data object, so the session fields can only be read after
     * checking it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String user_id;
        private String clientId;
        private String realname;
        private String username;
        private String phone;

        public String getAccess_token() {
            return access_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getClientId() {
            return clientId;
        }

        public String getRealname() {
            return realname;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }
    }
}
