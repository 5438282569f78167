/*
 * Signs the teacher in with a phone number and an SMS code. Both buttons first pass the typed
 * number through checkPhone, which shows a toast and returns null when the number fails the check.
 * They then send a request through OkhttpGsonUtils.smCodeLogin. A login reply with code "200" and
 * data goes to saveUser, which stores the session fields through SpUtlis, marks the user as logged
 * in, opens the next screen and closes this one. Any other reply, or a failed request, only shows
 * a toast and leaves the screen open.
 */
package com.drararen.svc.activity.login;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.drararen.svc.App;
import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.activity.IndexPageActivity;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.LoginBean;
import com.drararen.svc.utils.PhoneNumberVerificationUtils;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 验证码登录
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Dark status-bar icons, which suit this screen's light top bar.
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_getCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The phone typed, or null (after a toast) when it is not a phone number.
     */
    private String checkPhone() {
        // Trimming keeps leading or trailing spaces from failing the phone check or reaching the
        // server.
        String phone = etPhone.getText().toString().trim();
        if (!PhoneNumberVerificationUtils.IsPhone(phone)) {
            showToast("请检查手机号");
            return null;
        }
        return phone;
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        OkhttpGsonUtils.getInstance().smCodeLogin(mContext, false, Api.SMSCODE, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel bean) {
                // Comparing from the "200" literal means a reply with a null code shows the server
                // message instead of throwing.
                showToast("200".equals(bean.getCode()) ? "验证码已发送" : bean.getMessage());
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        // The code is not checked on the device, so an empty code is still sent and the server's
        // reply decides the outcome.
        String code = etCode.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        OkhttpGsonUtils.getInstance().smCodeLogin(mContext, false, Api.LOGIN, params, LoginBean.class, new HttpInterface<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // Both conditions must hold; a "200" reply without data takes the else branch and
                // shows the server message.
                if ("200".equals(bean.getCode()) && bean.getData() != null) {
                    saveUser(bean.getData());
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Keeps the session, then shows the guide pages the first time, the home page after that.
     */
    private void saveUser(LoginBean.DataBean data) {
        // checkText turns each missing field into "", so every stored session value is a string
        // and never null.
        SpUtlis.setAccessToken(checkText(data.getAccess_token()));
        SpUtlis.setUserId(checkText(data.getUser_id()));
        SpUtlis.setClientId(checkText(data.getClientId()));
        SpUtlis.setUserRealname(checkText(data.getRealname()));
        SpUtlis.setUserName(checkText(data.getUsername()));
        SpUtlis.setPHONE(checkText(data.getPhone()));
        // The logged-in flag is set only after every session field has been stored.
        SpUtlis.setIsLogin(true);
        SharedPreferences preferences = App.getInstance().getSharedPreferences("APP_DATA", MODE_PRIVATE);
        // The flag defaults to false, so on a fresh install, where it was never written, the guide
        // pages open first.
        if (preferences.getBoolean("startIndexPage", false)) {
            openActivity(MainActivity.class);
        } else {
            openActivity(IndexPageActivity.class);
        }
        // Finishing here removes the login screen from the back stack, so Back from the next
        // screen does not return to it.
        finish();
    }
}
