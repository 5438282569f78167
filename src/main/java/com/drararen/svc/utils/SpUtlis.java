/*
 * Names the preference keys for the logged-in user's data and wraps SpUtils get and put for each
 * key. Results are cast to String, boolean or int, with defaults of empty string, false and 0. The
 * course-offline pair uses the course id itself as the key, so those entries sit in the USER_DATA
 * file next to the fixed keys.
 */
package com.drararen.svc.utils;

public class SpUtlis {
    /**
     * The key text is what stored values are filed under; changing one leaves values already saved
     * under the old text unreachable.
     */
    public static String USERNAME = "user_name";
    public static String USERREALNAME = "user_realname";
    public static String PHONE = "phone";

    public static String USERTOKEN = "access_token";
    public static String USERID = "user_id";
    public static String CLIENTID = "clientId";
    public static String ISLOGIN = "is_login";
    public static String NotificationId = "NotificationId";
    public static String courseState = "courseState";


    public static String getAccessToken() {
        return (String) SpUtils.get(USERTOKEN, "");
    }

    public static void setAccessToken(String accessToken) {
        SpUtils.put(USERTOKEN, accessToken);
    }

    public static String getUserId() {
        return (String) SpUtils.get(USERID, "");
    }

    public static void setUserId(String userId) {
        SpUtils.put(USERID, userId);
    }

    public static String getUserName() {
        return (String) SpUtils.get(USERNAME, "");
    }

    public static void setUserName(String userName) {
        SpUtils.put(USERNAME, userName);
    }

    public static String getClientId() {
        return (String) SpUtils.get(CLIENTID, "");
    }

    public static void setClientId(String clientId) {
        SpUtils.put(CLIENTID, clientId);
    }


    public static String getUserRealname() {
        return (String) SpUtils.get(USERREALNAME, "");
    }

    public static void setUserRealname(String userRealname) {
        SpUtils.put(USERREALNAME, userRealname);
    }


    public static boolean getIsLogin() {
        // The cast works because the Boolean default makes SpUtils.get return a Boolean, which is
        // then unboxed.
        return (boolean) SpUtils.get(ISLOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        SpUtils.put(ISLOGIN, isLogin);
    }

    public static void setNotificationId(int notificationId) {
        SpUtils.put(NotificationId, notificationId);
    }

    public static int getNotificationId() {
        return (int) SpUtils.get(NotificationId, 0);
    }

    public static String getPHONE() {
        return (String) SpUtils.get(PHONE, "");
    }

    public static void setPHONE(String phone) {
        SpUtils.put(PHONE, phone);
    }

    public static boolean getIsCourseOffline(String id) {
        // An id that was never stored reads as false.
        return (boolean) SpUtils.get(id, false);
    }

    public static void setISCourseOff(String id, boolean isOffline) {
        SpUtils.put(id,isOffline);
    }
}
