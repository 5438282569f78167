/*
 * Renders one day slot of a class arrangement grid from its status and touch flag. Statuses 0, 1
 * and 2 each pick their own background. If the slot is touched, the back background and back label
 * replace the time text instead. Every other status gets the cancel background. A second pass then
 * writes the time text for statuses 0 to 2 and empties it for the rest.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.ArrangeClassBean;

import java.util.List;

public class ArrangeClassAdapter extends BaseQuickAdapter<ArrangeClassBean, BaseViewHolder> {


    public ArrangeClassAdapter( int layoutResId,List<ArrangeClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeClassBean item) {
        //时间可操作状态：0未预排1预排2已排3未开放4课程上课中/已开课，5上课结束，6请假，7 可调课8请假下课9可调课上课中10调课下课 11已调课
        switch (item.getStatus()) {
            case 0:
                // A touched slot shows the back label instead of the time; the same branch repeats
                // for statuses 1 and 2.
                if (item.isTouch()) {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                    helper.setVisible(R.id.tv_time, false);
                    helper.setVisible(R.id.tv_back, true);
                } else {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_am_bg);
                    helper.setVisible(R.id.tv_time, true);
                    helper.setVisible(R.id.tv_back, false);
                }

                break;
            case 1:
                if (item.isTouch()) {

                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                    helper.setVisible(R.id.tv_time, false);
                    helper.setVisible(R.id.tv_back, true);

                } else {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_pm_bg);
                    helper.setVisible(R.id.tv_time, true);
                    helper.setVisible(R.id.tv_back, false);
                }
                break;
            case 2:

                if (item.isTouch()) {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                    helper.setVisible(R.id.tv_time, false);
                    helper.setVisible(R.id.tv_back, true);

                } else {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_en_bg);
                    helper.setVisible(R.id.tv_time, true);
                    helper.setVisible(R.id.tv_back, false);
                }

                break;
            // Any status outside 0 to 2 keeps the time view visible, but its text is emptied
            // below.
            default:
                helper.setBackgroundRes(R.id.rl_day, R.drawable.cancel_class_day_bg);
                helper.setVisible(R.id.tv_time, true);
                helper.setVisible(R.id.tv_back, false);
                break;

        }
        if (item.getStatus() == 0
                || item.getStatus() == 1
                || item.getStatus() == 2) {
            // Three lines: name, start time, end time. For an untouched status 1 slot these lines
            // show on the pm background; for a touched one the text is still set but hidden.
            String classTime = item.getRealName() + "\n"
                    + item.getStartTime() + "\n"
                    + item.getEndTime();
            helper.setText(R.id.tv_time, classTime);

        } else {

            helper.setText(R.id.tv_time, "");
        }

    }
}
