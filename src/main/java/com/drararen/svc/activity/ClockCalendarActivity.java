/*
 * Lets the user pick a day on a month calendar and returns it to the calling screen as a
 * zero-padded year-month-day string. initView seeds strDate from the "dateStr" extra, shows it and
 * scrolls the calendar to that day. Each date selection rebuilds strDate and refreshes the label.
 * The OK button returns whatever strDate holds at that moment under the "strDate" extra with
 * RESULT_OK, while the back area closes without setting a result.
 */
package com.drararen.svc.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.drararen.svc.R;
import com.drararen.svc.common.BaseActivity;

public class ClockCalendarActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_nest)
    TextView tvNest;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Current choice. It starts as the incoming extra, so pressing OK without picking a day
     * returns that text unchanged.
     */
    private String strDate="";

    @Override
    protected int initLayout() {
        return R.layout.activity_clock_calendar;
    }

    @Override
    protected void initView() {
        strDate=getIntent().getStringExtra("dateStr");
        // The extra must hold at least three dash-separated integers, year first; a missing extra,
        // fewer parts or non-digits throw here or in parseInt below.
        String dateParts[]=strDate.split("-");
        tvDate.setText(strDate);
        calendarView.scrollToCalendar(Integer.parseInt(dateParts[0]),Integer.parseInt(dateParts[1]),Integer.parseInt(dateParts[2]));
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                Integer year=calendar.getYear();
                Integer month=calendar.getMonth();
                Integer day=calendar.getDay();
                // Built unpadded first; the branches below add a leading zero to any one-digit
                // part, so month 3 and day 15 become "03" and "15".
                strDate=year+"-"+month+"-"+day;
                if(month.toString().length()==1&&day.toString().length()==1){
                    strDate=year+"-"+"0"+month+"-"+"0"+day;
                }else {
                    // Here at most one of the two parts has one digit, so at most one of these two
                    // branches fires and neither overwrites the other's padding.
                    if(month.toString().length()==1){
                        strDate=year+"-"+"0"+month+"-"+day;
                    }
                    if(day.toString().length()==1){
                        strDate=year+"-"+month+"-"+"0"+day;
                    }
                }
                Log.e("李明", "onDateSelected: "+strDate );
                tvDate.setText(strDate);
            }
        });
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_last, R.id.tv_nest, R.id.tv_current, R.id.rl_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last:
                calendarView.scrollToPre();
                break;
            case R.id.tv_nest:
                calendarView.scrollToNext();
                break;
            case R.id.tv_current:
                calendarView.scrollToCurrent();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_ok:
                // The caller reads the result under "strDate", not under the "dateStr" key it sent
                // in.
                Intent intent=new Intent();
                intent.putExtra("strDate",strDate);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
