/*
 * Opens the app on a splash screen and routes to MainActivity when logged in, or to LoginActivity
 * otherwise. If the "startUserInfo" flag in APP_DATA is already set, routing happens after a 2000
 * ms delay posted to a handler whose pending work onDestroy cancels. Otherwise a choice dialog is
 * shown first. Accepting routes at once and stores the flag so later launches skip the dialog.
 * Declining only closes this screen and leaves the flag unset, so the dialog appears again on the
 * next launch.
 */
package com.drararen.svc.activity;

import android.content.SharedPreferences;
import android.os.Handler;

import com.drararen.svc.App;
import com.drararen.svc.MainActivity;
import com.drararen.svc.R;
import com.drararen.svc.activity.login.LoginActivity;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.dialog.presenter.OnCheckPre;
import com.drararen.svc.widght.dialog.utils.ChooseUserInfoUtil;
import com.drararen.svc.widght.utils.StatusBarUtil;

public class LoadingActivity extends BaseActivity {
    /**
     * Created with the activity on the main thread, so the delayed routing runs on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected int initLayout() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext,true);
        SharedPreferences  preferences = App.getInstance().getSharedPreferences(
                        "APP_DATA", MODE_PRIVATE);
        if(preferences.getBoolean("startUserInfo",false)){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Login state is read when the delay ends, not when the delay was scheduled.
                    if (SpUtlis.getIsLogin()) {
                        mContext.openActivity(MainActivity.class);
                    }else {
                        mContext.openActivity(LoginActivity.class);
                    }
                    finish();

                }
            }, 2000);
        }else {
            ChooseUserInfoUtil.chooseUserInfoShow(mContext, new OnCheckPre() {
                @Override
                public void onCheck(boolean show) {
                    if(show){
                        if (SpUtlis.getIsLogin()) {
                            mContext.openActivity(MainActivity.class);
                        }else {
                            mContext.openActivity(LoginActivity.class);
                        }
                        finish();
                        // The flag is saved only on accept, after the next screen is opened;
                        // commit writes it before returning.
                        SharedPreferences.Editor editor =preferences .edit();
                        editor.putBoolean("startUserInfo",true);
                        editor.commit();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user who leaves within the 2 s wait is not taken on to the next screen.
        handler.removeCallbacksAndMessages(null);
    }
}
