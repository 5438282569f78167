/*
 * The teacher's own screen. On creation it loads the real name and mobile number from Api.MINEINFO
 * into two text views. One onClick switch handles taps on the back, bulletin, bulletin-history,
 * unbind-history and exit controls. Exit posts Api.EXIT, and only on a "200" reply does it clear
 * the stored preferences, call App.exitApp and open the login screen. Other replies and failed
 * requests show a toast and leave everything as it is.
 */
package com.drararen.svc.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.drararen.svc.App;
import com.drararen.svc.R;
import com.drararen.svc.activity.login.LoginActivity;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.ExitBean;
import com.drararen.svc.model.MineInfoBean;
import com.drararen.svc.utils.SpUtils;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 我的
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvName;
    private TextView tvPhone;

    @Override
    protected int initLayout() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText("我的");
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        // Every id here must also have a case in onClick; an id without a case gets this listener
        // but does nothing when tapped.
        int[] ids = {R.id.tv_back, R.id.tv_bulletin, R.id.tv_bulletinHistory, R.id.tv_unbindHistory, R.id.btn_exit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.MINEINFO, new HashMap<String, String>(), MineInfoBean.class, new HttpInterface<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean bean) {
                // Fields are filled only on "200" with data; any other reply leaves the name and
                // phone blank and shows the server message.
                if (bean.getCode().equals("200") && bean.getData() != null) {
                    tvName.setText(checkText(bean.getData().getRealname()));
                    tvPhone.setText(checkText(bean.getData().getMobile()));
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

    @Override
    public void onClick(View v) {
        // Views are told apart by id; an id with no matching case falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_bulletin:
                openActivity(BulletinActivity.class);
                break;
            case R.id.tv_bulletinHistory:
                openActivity(LittleVoiceCoilHistoryActivity.class);
                break;
            case R.id.tv_unbindHistory:
                openActivity(MineHistoryStudentUnbindActivity.class);
                break;
            case R.id.btn_exit:
                exit();
                break;
        }
    }

    /**
     * 退出登录: the same steps as a forced logout in OkhttpGsonUtils.
     */
    private void exit() {
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.EXIT, new HashMap<String, String>(), ExitBean.class, new HttpInterface<ExitBean>() {
            @Override
            public void onSuccess(ExitBean bean) {
                if (bean.getCode().equals("200")) {
                    // Local data is cleared only after the server confirms the logout. If the
                    // request fails, the stored session stays and only a toast is shown.
                    SpUtils.clear(mContext);
                    App.getInstance().exitApp();
                    // The login screen is opened after exitApp has run.
                    openActivity(LoginActivity.class);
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
}
