/*
 * Help screen that shows a service phone number and, when the call button is pressed, passes it to
 * CallPhoneUtil with a label. The back button simply finishes the activity.
 */
package com.drararen.svc.activity;

import android.view.View;
import android.widget.TextView;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.dialog.utils.CallPhoneUtil;
import com.drararen.svc.widght.utils.StatusBarUtil;

/**
 * 呼叫帮助: the service line (system property svc.helpline), called through CallPhoneUtil.
 */
public class CallHelpActivity extends BaseActivity {

    /**
     * Read once when the activity is constructed; if the svc.helpline system property is not set,
     * the built-in default number is used.
     */
    private final String helpLine = System.getProperty("svc.helpline", "400-000-0000");

    @Override
    protected int initLayout() {
        return R.layout.activity_call_help;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText("呼叫帮助");
        ((TextView) findViewById(R.id.tv_helpLine)).setText(helpLine);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number shown on screen and the number dialled come from the same field, so
                // they always match.
                CallPhoneUtil.showCall(mContext, "客服热线：", helpLine);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
