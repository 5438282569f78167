/*
 * Practice history for one student with three tabs: day, month and a two-day comparison. Each tab
 * puts its fragment into fl_content and highlights its own label. The day tab uses a shared date
 * string, starting at today. The calendar button opens ClockCalendarActivity with that date and,
 * on an OK result, swaps in the picked date and redraws the day tab. The trend button opens
 * MusicTrendActivity.
 */
package com.drararen.svc.activity.clockInHistory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drararen.svc.R;
import com.drararen.svc.activity.ClockCalendarActivity;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.fragment.DataDayContrastFragment;
import com.drararen.svc.fragment.DataDayFragment;
import com.drararen.svc.fragment.DataMonthFragment;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打卡记录: a student's practice by day (any day, picked in ClockCalendarActivity), by month, and
 * two days side by side.
 */
public class ClockHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "studentId" extra; only the day fragment receives it.
     */
    private String studentId;
    /**
     * Day shown by the day tab, as yyyy-MM-dd; it changes only when the calendar returns a date.
     */
    private String dateStr;
    /**
     * Ordered so that the array index equals the tab number given to show: 0 day, 1 month, 2
     * comparison.
     */
    private TextView[] tabs;

    @Override
    protected int initLayout() {
        return R.layout.activity_clock_history;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText("打卡记录");
        studentId = getIntent().getStringExtra("studentId");
        // SimpleDateFormat uses the device's default time zone and locale, so "today" is the local
        // date.
        dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tabs = new TextView[]{findViewById(R.id.tv_day), findViewById(R.id.tv_month), findViewById(R.id.tv_contrast)};
        int[] ids = {R.id.tv_back, R.id.tv_day, R.id.tv_month, R.id.tv_contrast, R.id.tv_calendar, R.id.tv_trend};
        // One listener serves all six buttons, and onClick tells them apart by id.
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        showDay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_day:
                showDay();
                break;
            case R.id.tv_month:
                // The month and comparison fragments are created without arguments, so they get
                // neither the student id nor the date.
                show(1, new DataMonthFragment());
                break;
            case R.id.tv_contrast:
                show(2, new DataDayContrastFragment());
                break;
            case R.id.tv_calendar:
                Intent intent = new Intent(mContext, ClockCalendarActivity.class);
                intent.putExtra("dateStr", dateStr);
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_trend:
                // Opened with no extras, so the trend screen gets no student id.
                openActivity(MusicTrendActivity.class);
                break;
        }
    }

    private void showDay() {
        Bundle bundle = new Bundle();
        bundle.putString("dateStr", dateStr);
        bundle.putString("studentId", studentId);
        DataDayFragment fragment = new DataDayFragment();
        fragment.setArguments(bundle);
        // Called both at startup and after a date is picked, so the day tab always shows the
        // current dateStr.
        show(0, fragment);
    }

    private void show(int tab, Fragment fragment) {
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab turns dark grey and the other two light grey, so exactly one tab
            // looks selected.
            tabs[i].setTextColor(Color.parseColor(i == tab ? "#333333" : "#999999"));
        }
        // replace removes whatever fragment was there, so switching tabs creates a new fragment
        // each time instead of reusing one.
        fm.beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The result key is "strDate", not the "dateStr" key used to send the date.
            dateStr = data.getStringExtra("strDate");
            showDay();
        }
    }
}
