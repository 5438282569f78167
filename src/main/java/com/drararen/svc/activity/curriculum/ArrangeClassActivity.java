/*
 * Shows a screen with a back button and an add-class area. Tapping the add area forwards the
 * student's id, mobile and real name from this screen's own launching intent to
 * EditingRulesActivity, then finishes this screen, so going back from the editor does not return
 * here.
 */
package com.drararen.svc.activity.curriculum;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.utils.StatusBarUtil;

public class ArrangeClassActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rl_addClass)
    RelativeLayout rlAddClass;
    @Override
    protected int initLayout() {
        return R.layout.activity_arrange_class;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext,true);
    }

    @Override
    protected void initData() {

    }


    /**
     * The binding class wires both ids to this method, and the switch picks the action from the
     * clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.rl_addClass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_addClass:
                Intent intent = new Intent(mContext,EditingRulesActivity.class);
                // Extras are copied as strings, and a missing extra is passed on as null.
                intent.putExtra("studentId",getIntent().getStringExtra("studentId"));
                intent.putExtra("mobile",getIntent().getStringExtra("mobile"));
                intent.putExtra("realname",getIntent().getStringExtra("realname"));
                startActivity(intent);
                finish();
                break;
        }
    }
}
