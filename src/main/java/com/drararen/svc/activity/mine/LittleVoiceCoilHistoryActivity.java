/*
 * Hosts a history RecyclerView below a back button. Both the back icon and the system back key
 * close the screen through finishBottom, so every exit looks the same.
 */
package com.drararen.svc.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.utils.StatusBarUtil;

/**
 * 小音圈快报（历史记录）
 */
public class LittleVoiceCoilHistoryActivity extends BaseActivity {


    /**
     * Injected by the generated binding; nothing in this class sets an adapter or layout manager
     * on it.
     */
    @BindView(R.id.history_list)
    RecyclerView historyList;

    @Override
    protected int initLayout() {
        return R.layout.activity_little_voice_coil_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishBottom();
    }

    @Override
    public void onBackPressedSupport() {
        finishBottom();
    }
}
