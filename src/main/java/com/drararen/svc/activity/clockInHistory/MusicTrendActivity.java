/*
 * Screen with three LineChart views, each under a name label, all bound with ButterKnife. Only the
 * back row acts on clicks; it finishes the activity.
 */
package com.drararen.svc.activity.clockInHistory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.utils.StatusBarUtil;
import com.github.mikephil.charting.charts.LineChart;

/**
 * 练习趋势: three line charts, each under its name.
 */
public class MusicTrendActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.line_chart1)
    LineChart lineChart1;
    @BindView(R.id.line_chart2)
    LineChart lineChart2;
    @BindView(R.id.line_chart3)
    LineChart lineChart3;

    @Override
    protected int initLayout() {
        return R.layout.activity_music_trend;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Title clicks are caught but do nothing.
            case R.id.tv_title:
                break;
        }
    }
}
