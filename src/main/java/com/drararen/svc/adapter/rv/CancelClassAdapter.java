/*
 * Renders one day slot of a class cancellation grid by status. Statuses 0 and 1 show the class
 * time with an optional check box and differ only in background. Status 2 shows a waiting label,
 * and other statuses show an empty cancel slot. The isCheck flag decides whether the check box
 * appears, and isChecked decides how it looks.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.CancelClassBean;

import java.util.List;

public class CancelClassAdapter extends BaseQuickAdapter<CancelClassBean, BaseViewHolder> {

    public CancelClassAdapter(int layoutResId, List<CancelClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelClassBean item) {

        //时间可操作状态：0未预排1预排2已排3未开放4课程上课中/已开课，5上课结束，6请假，7 可调课8请假下课9可调课上课中10调课下课 11已调课
        switch (item.getStatus()) {
            case 0:
                helper.setBackgroundRes(R.id.rl_day,R.drawable.arrange_class_day_am_bg);
                helper.setVisible(R.id.tv_time,true);
                // isCheck only controls visibility; whether the box looks selected comes from
                // isChecked below.
                if (item.isCheck()){
                    helper.setVisible(R.id.iv_check,true);
                }else{
                    helper.setVisible(R.id.iv_check,false);
                }
                helper.setVisible(R.id.tv_wait,false);
                // Gives three lines: name, then start time with a trailing tilde, then end time.
                helper.setText(R.id.tv_time, item.getName() + "\n"+ item.getStartTime() + "~\n" + item.getEndTime());
                // A selected box gets the checked background and tick icon. An unselected one gets
                // the plain background, and image resource 0 removes any icon left by a recycled
                // row.
                if (item.isChecked()) {
                    helper.setBackgroundRes(R.id.iv_check, R.drawable.cancel_class_bg_checked);
                    helper.setImageResource(R.id.iv_check,R.mipmap.quxiaokecheng_icon_sel);

                } else {
                    helper.setBackgroundRes(R.id.iv_check, R.drawable.cancel_class_bg_check);
                    helper.setImageResource(R.id.iv_check,0);

                }
                break;

            case 1:

                // Same as status 0 apart from the pm background.
                helper.setBackgroundRes(R.id.rl_day,R.drawable.arrange_class_day_pm_bg);
                helper.setVisible(R.id.tv_time,true);
                if (item.isCheck()){
                    helper.setVisible(R.id.iv_check,true);
                }else{
                    helper.setVisible(R.id.iv_check,false);
                }
                helper.setVisible(R.id.tv_wait,false);
                helper.setText(R.id.tv_time, item.getName() + "\n"  + item.getStartTime() + "~\n" + item.getEndTime());
                if (item.isChecked()) {
                    helper.setBackgroundRes(R.id.iv_check, R.drawable.cancel_class_bg_checked);
                    helper.setImageResource(R.id.iv_check,R.mipmap.quxiaokecheng_icon_sel);

                } else {
                    helper.setBackgroundRes(R.id.iv_check, R.drawable.cancel_class_bg_check);
                    helper.setImageResource(R.id.iv_check,0);

                }
                break;

            case 2:
                // The waiting label replaces both the time and the check box; the time text itself
                // is left as it was, since its view is hidden.
                helper.setBackgroundRes(R.id.rl_day,R.drawable.cancel_class_bg_wait);
                helper.setVisible(R.id.tv_time,false);
                helper.setVisible(R.id.iv_check,false);
                helper.setVisible(R.id.tv_wait,true);


                break;
            // Other statuses set the cancel background, clear the time text and hide the check box
            // and the waiting label.
            default:
                helper.setBackgroundRes(R.id.rl_day, R.drawable.cancel_class_day_bg);
                helper.setText(R.id.tv_time, "");
                helper.setVisible(R.id.iv_check, false);
                helper.setVisible(R.id.tv_wait, false);
                break;
        }

    }
}
