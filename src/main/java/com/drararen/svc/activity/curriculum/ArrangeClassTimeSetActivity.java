/*
 * Edits a lesson's start and end times with four NumberPickers, and the date as well when a lesson
 * is moved. Any "type" other than "add" counts as moving: the pickers then start from the passed
 * times and date, and the date row is shown. On OK the end must be later than the start. The
 * result carries the hour and minute values, the echoed position and, when moving, the picked date
 * plus the course id and original date. Any other button finishes with no result.
 */
package com.drararen.svc.activity.curriculum;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.widght.utils.StatusBarUtil;

/**
 * 设置上课时间: start and end time of a lesson, and its date when a lesson is moved.
 * In: "type"="add", "position", "week" (EditingRulesActivity), or "position", "startTime", "endTime"
 * ("H:M"), "course_date" (yyyy-MM-dd), "courseId" (ChangeClassListActivity).
 * Out (RESULT_OK): "startHour", "startMin", "endHour", "endMin", "position"; when moving also "year",
 * "month", "day", "courseId", "course_date".
 */
public class ArrangeClassTimeSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True for every type other than "add", including a missing one, so an intent without "type"
     * opens in move mode.
     */
    private boolean move;
    private DatePicker dpDate;
    private NumberPicker npStartHour, npStartMin, npEndHour, npEndMin;

    @Override
    protected int initLayout() {
        return R.layout.activity_arrange_class_time_set;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText("设置上课时间");
        Intent intent = getIntent();
        move = !"add".equals(intent.getStringExtra("type"));
        dpDate = findViewById(R.id.dp_date);
        // Hours range over 0–23 and minutes over 0–59, so every picker value is a valid clock
        // time.
        npStartHour = picker(R.id.np_startHour, 23);
        npStartMin = picker(R.id.np_startMin, 59);
        npEndHour = picker(R.id.np_endHour, 23);
        npEndMin = picker(R.id.np_endMin, 59);
        // Adding a lesson starts at 9:00 to 10:00; moving one starts from the passed times.
        setTime(npStartHour, npStartMin, move ? intent.getStringExtra("startTime") : "9:00");
        setTime(npEndHour, npEndMin, move ? intent.getStringExtra("endTime") : "10:00");
        String courseDate = intent.getStringExtra("course_date");
        if (move && !TextUtils.isEmpty(courseDate)) {
            // Splitting on a dash or a space means "yyyy-MM-dd HH:mm" works as well as a bare
            // date, since only the first three parts are read.
            String[] d = courseDate.split("[- ]");
            // DatePicker months are zero-based, so a month of 3 in the text becomes 2 here.
            dpDate.updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        }
        // The date row appears only when a lesson is moved, because an added lesson's result
        // carries no date.
        findViewById(R.id.ll_date).setVisibility(move ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    private NumberPicker picker(int id, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Shows values padded to two digits, e.g. 5 as "05".
                return String.format("%02d", value);
            }
        });
        return picker;
    }

    /**
     * Sets the pickers from "H:M".
     */
    private void setTime(NumberPicker hour, NumberPicker min, String time) {
        // A null, empty or colon-less value leaves the pickers where they are, so in that case
        // they stay at 0.
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            String[] hm = time.split(":");
            // trim allows spaces around the parts, e.g. " 9 : 30 " gives 9 and 30.
            hour.setValue(Integer.parseInt(hm[0].trim()));
            min.setValue(Integer.parseInt(hm[1].trim()));
        }
    }

    @Override
    public void onClick(View v) {
        // Back and cancel both finish without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (v.getId() != R.id.btn_ok) {
            finish();
            return;
        }
        // Both times become minutes since midnight: 9:30 is 570 and 10:00 is 600, so the two
        // compare directly.
        int start = npStartHour.getValue() * 60 + npStartMin.getValue();
        int end = npEndHour.getValue() * 60 + npEndMin.getValue();
        // An end equal to the start is refused too, so a lesson lasts at least one minute.
        if (end <= start) {
            showToast("结束时间需晚于开始时间");
            return;
        }
        Intent data = new Intent();
        // Hours are sent unpadded and minutes padded to two digits: 9:05 becomes "9" and "05", all
        // as strings.
        data.putExtra("startHour", String.valueOf(npStartHour.getValue()));
        data.putExtra("startMin", String.format("%02d", npStartMin.getValue()));
        data.putExtra("endHour", String.valueOf(npEndHour.getValue()));
        data.putExtra("endMin", String.format("%02d", npEndMin.getValue()));
        // The position passed in is sent back, so the caller knows which row to update.
        data.putExtra("position", getIntent().getIntExtra("position", 0));
        if (move) {
            data.putExtra("year", String.valueOf(dpDate.getYear()));
            // The +1 undoes DatePicker's zero-based month; month and day go out padded, e.g. "03"
            // and "07".
            data.putExtra("month", String.format("%02d", dpDate.getMonth() + 1));
            data.putExtra("day", String.format("%02d", dpDate.getDayOfMonth()));
            data.putExtra("courseId", getIntent().getStringExtra("courseId"));
            // The original date is returned unchanged next to the new one, so the caller has both
            // the old and the new date of the lesson.
            data.putExtra("course_date", getIntent().getStringExtra("course_date"));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
