/*
 * Sends HTTP requests through OkHttpUtils, turns each JSON reply into the caller's model class
 * with Gson, and reports back through HttpInterface onSuccess or onErro. All four request methods
 * follow one pattern. Each builds a request with an Accept-Version header and the caller's map,
 * drops the reply with no callback when the calling activity is gone, and sends parse failures to
 * onErro. The two authenticated POST methods send the stored access token as a Bearer header and
 * save any new token the server returns in an access_token header. The static auth field is shared
 * state, sent by the teacher POST and the code-login request.
 */
package com.drararen.svc.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.drararen.svc.App;
import com.drararen.svc.activity.login.LoginActivity;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.utils.NetworkUtils;
import com.drararen.svc.utils.SpUtils;
import com.drararen.svc.utils.SpUtlis;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class OkhttpGsonUtils {

    public static OkhttpGsonUtils okhttpGsonUtils;
    public static final MediaType FORM_CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    public static final MediaType FORM_JSON_TYPE
            = MediaType.parse("application/json;charset=UTF-8");

    /**
     * Sent as the auth form parameter by postData and smCodeLogin. Because it is public, static
     * and mutable, a change affects every later call from either method. postStudentData always
     * sends student instead.
     */
    public static String auth = "teacher";

    /**
     * Lazily creates the one shared instance. It is synchronized so two threads calling at once
     * cannot each build one. All fields are static, so every instance would behave the same
     * anyway.
     */
    public static synchronized OkhttpGsonUtils getInstance() {
        if (okhttpGsonUtils == null) {
            okhttpGsonUtils = new OkhttpGsonUtils();
        }
        return okhttpGsonUtils;
    }

    /**
     * 请求信息
     */
    public <T> void getData(final BaseActivity context, boolean isDialog, String url, HashMap<String, String> map,
                            final Class<T> tClass, final HttpInterface httpInterface) {

        // Plain GET with the map as query parameters, with no Authorization header and no auth
        // parameter. The reply's code is never checked: any body that parses into tClass goes to
        // onSuccess.
        OkHttpUtils.get()
                .url(url)
                .addHeader("Accept-Version", "1.0.0")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures land here. When the device is offline the user only
                        // sees a toast and onErro is not called, so a caller gets no callback at
                        // all in that case. Otherwise the exception is passed on.
                        Log.e("张三", "onError: " + e.getMessage() + id);
                        if (!NetworkUtils.isConnected(context)) {
                            context.showToast("网络连接异常");
                        } else {
                            httpInterface.onErro(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("张三", "onResponse: " + response + " id： " + id);
                            // Replies that arrive after the activity is destroyed or finishing are
                            // dropped with no callback, so onSuccess never runs against a closed
                            // screen. isDestroyed exists only from API 17, hence the version
                            // guard.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
                                return;
                            }
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            // tClass must be a BaseModel subtype. A wrong type or malformed JSON
                            // throws here, and the catch passes it to onErro.
                            BaseModel httpResponse = (BaseModel) new Gson().fromJson(response, tClass);
                            // Any code in the reply, success or error alike, reaches onSuccess
                            // here.
                            httpInterface.onSuccess(httpResponse);
                        } catch (Exception e) {
                            Log.e("网络请求", e.getMessage());
                            httpInterface.onErro(e);
                        }
                    }
                });
    }

    /**
     * 老师的post请求
     */
    public <T> void postData(final BaseActivity context, boolean isDialog, String url, HashMap<String, String> map,
                             final Class<T> tClass, final HttpInterface httpInterface) {

        // Teacher-side POST: the map is sent as form parameters plus auth set to the current
        // static auth value, with the saved token as a Bearer Authorization header.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept-Version", "1.0.0")
                .addHeader("Authorization", "Bearer " + SpUtlis.getAccessToken())
                .params(map)
                .addParams("auth", auth)
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        String accessToken = response.header("access_token");
                        if (!TextUtils.isEmpty(accessToken)) {
                            SpUtlis.setAccessToken(accessToken);
                        }
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("张三", "onError: " + e.getMessage() + id);
                        // Same offline rule as getData: only a toast is shown, and onErro is not
                        // called.
                        if (!NetworkUtils.isConnected(context)) {
                            context.showToast("网络连接异常");
                        } else {
                            httpInterface.onErro(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                            Log.e("张三", "接口名："+url+"\nonResponse: " + response);
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
                                return;
                            }
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            BaseModel httpResponse = (BaseModel) new Gson().fromJson(response, tClass);
                            // Code "201" forces a logout: saved preferences are cleared, the app
                            // exits and the login screen opens. Every other code, errors included,
                            // goes to onSuccess, so callers must check getCode themselves. A null
                            // code throws and ends in the catch, which calls onErro.
                            if (httpResponse.getCode().equals("201")) {
                                context.showToast(httpResponse.getMessage());
                                SpUtils.clear(context);
                                App.getInstance().exitApp();
                                context.openActivity(LoginActivity.class);
                            } else {
                                httpInterface.onSuccess(httpResponse);
                            }
                        } catch (Exception e) {
                            Log.e("网络请求", e.getMessage());
                            httpInterface.onErro(e);
                        }
                    }
                });
    }

    /**
     * 学生的post请求
     */
    public <T> void postStudentData(final BaseActivity context, boolean isDialog, String url, HashMap<String, String> map,
                                    final Class<T> tClass, final HttpInterface httpInterface) {

        // Student-side POST: same headers and token handling as postData, but auth is always
        // student and the static auth field is ignored.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept-Version", "1.0.0")
                .addHeader("Authorization", "Bearer " + SpUtlis.getAccessToken())
                .params(map)
                .addParams("auth","student")
                .build()
                .execute(new Callback<String>() {
                    @Override
                    public String parseNetworkResponse(Response response, int id) throws Exception {
                        String accessToken = response.header("access_token");
                        if (!TextUtils.isEmpty(accessToken)) {
                            SpUtlis.setAccessToken(accessToken);
                        }
                        // Uses the same token store as postData, so a token refreshed by either
                        // method is sent by both.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("张三", "onError: " + e.getMessage());
                        if (!NetworkUtils.isConnected(context)) {
                            context.showToast("网络连接异常");
                        } else {
                            httpInterface.onErro(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("张三", "接口名："+url+"\nonResponse: " + response);
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
                                return;
                            }
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            BaseModel httpResponse = (BaseModel) new Gson().fromJson(response, tClass);
                            // Code 200 and every other code except 201 both reach onSuccess, so
                            // callers still have to check the code; for example, a reply with code
                            // 500 goes to onSuccess. For 201, the server message is shown, the app
                            // exits, preferences are cleared and the login screen opens; here the
                            // exit comes before the clearing. A null code throws, and the catch
                            // passes it to onErro.
                            if (httpResponse.getCode().equals("200")) {
                                httpInterface.onSuccess(httpResponse);
                            } else if (httpResponse.getCode().equals("201")) {
                                context.showToast(httpResponse.getMessage());
                                App.getInstance().exitApp();
                                SpUtils.clear(context);
                                context.openActivity(LoginActivity.class);
                            } else {
                                httpInterface.onSuccess(httpResponse);
                            }
                        } catch (Exception e) {
                            Log.e("网络请求", e.getMessage());
                            httpInterface.onErro(e);
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    public <T> void smCodeLogin(final BaseActivity context, boolean isDialog, String url, HashMap<String, String> map,
                                final Class<T> tClass, final HttpInterface httpInterface) {

        // Code-login POST: no Authorization header is sent and no access_token header is captured.
        // auth is taken from the static field.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept-Version", "1.0.0")
                .params(map)
                .addParams("auth",auth)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the other methods, every transport error goes straight to onErro,
                        // with no connectivity check or toast.
                        Log.e("张三", "onError: " + e.getMessage());
                        httpInterface.onErro(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("张三", "onResponse: " + response);
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
                                return;
                            }
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            // The result is not cast to BaseModel and no code is checked, so
                            // tClass may be any type Gson can build. Malformed JSON still throws
                            // into the catch and reaches onErro.
                            Object httpResponse = new Gson().fromJson(response, tClass);
                            httpInterface.onSuccess(httpResponse);
                        } catch (Exception e) {
                            Log.e("网络请求", e.getMessage());
                            httpInterface.onErro(e);
                        }
                    }
                });
    }
}
