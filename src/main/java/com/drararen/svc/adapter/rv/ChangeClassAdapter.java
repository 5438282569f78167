/*
 * Renders one day slot of a class rescheduling grid from its status, its touch flag and the
 * adapter-wide isTemporary mode. Untouched slots with status 0 or 1 show the class time and an
 * optional check box on the am or pm background. Touched slots with those statuses hide both and
 * show a two-line change label whose wording depends on isTemporary. Every other status shows an
 * empty cancel slot.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.ChangeClassBean;

import java.util.List;

public class ChangeClassAdapter extends BaseQuickAdapter<ChangeClassBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; on touched slots it chooses the temporary wording over the
     * fixed one.
     */
    private boolean isTemporary;
    public ChangeClassAdapter(boolean isTemporary,int layoutResId, List<ChangeClassBean> data) {
        super(layoutResId, data);
        this.isTemporary=isTemporary;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeClassBean item) {

        //时间可操作状态：0未预排1预排2已排3未开放4课程上课中/已开课，5上课结束，6请假，7 可调课8请假下课9可调课上课中10调课下课 11已调课
        switch (item.getStatus()) {

            case 0:
                // For an untouched slot the time text and check box show, and the change label is
                // hidden so a recycled touched row does not keep it.
                if (!item.isTouch()) {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_am_bg);
                    helper.setVisible(R.id.tv_time, true);
                    // isCheck decides only whether the box shows; this adapter never changes the
                    // box's image.
                    if (item.isCheck()) {
                        helper.setVisible(R.id.iv_check, true);
                    } else {
                        helper.setVisible(R.id.iv_check, false);
                    }
                    helper.setVisible(R.id.tv_change,false);
                    // Name, then start time with a trailing tilde, then end time, on three lines.
                    helper.setText(R.id.tv_time, item.getName() + "\n" + item.getStartTime() + "~\n" + item.getEndTime());
                } else {

                    // Both branches set the same views and differ only in the label text,
                    // temporary versus fixed.
                    if (isTemporary){
                        helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                        helper.setVisible(R.id.tv_time, false);
                        helper.setVisible(R.id.iv_check, false);
                        helper.setVisible(R.id.tv_change,true);
                        helper.setText(R.id.tv_change,"临时\n改签");
                    }else{
                        helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                        helper.setVisible(R.id.tv_time, false);
                        helper.setVisible(R.id.iv_check, false);
                        helper.setVisible(R.id.tv_change,true);
                        helper.setText(R.id.tv_change,"固定\n改签");
                    }

                }
                break;

            case 1:

                // Mirrors status 0 except for the pm background.
                if (!item.isTouch()) {
                    helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_pm_bg);
                    helper.setVisible(R.id.tv_time, true);
                    if (item.isCheck()) {
                        helper.setVisible(R.id.iv_check, true);
                    } else {
                        helper.setVisible(R.id.iv_check, false);
                    }

                    helper.setVisible(R.id.tv_change,false);
                    helper.setText(R.id.tv_time, item.getName() + "\n" + item.getStartTime() + "~\n" + item.getEndTime());
                } else {
                    // Same choice as for status 0; the touched look does not depend on the status.
                    if (isTemporary){
                        helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                        helper.setVisible(R.id.tv_time, false);
                        helper.setVisible(R.id.iv_check, false);
                        helper.setVisible(R.id.tv_change,true);
                        helper.setText(R.id.tv_change,"临时\n改签");
                    }else{
                        helper.setBackgroundRes(R.id.rl_day, R.drawable.arrange_class_day_back_bg);
                        helper.setVisible(R.id.tv_time, false);
                        helper.setVisible(R.id.iv_check, false);
                        helper.setVisible(R.id.tv_change,true);
                        helper.setText(R.id.tv_change,"固定\n改签");
                    }


                }
                break;
            // Status 2 and every other status render the same: time, check and change label
            // hidden, time text cleared, cancel background.
            case 2:
                
                helper.setVisible(R.id.tv_time,false);
                helper.setVisible(R.id.iv_check,false);
                helper.setVisible(R.id.tv_change,false);
                helper.setText(R.id.tv_time, "");
                helper.setBackgroundRes(R.id.rl_day,R.drawable.cancel_class_day_bg);

                break;

            // As the last label it needs no break.
            default:
                helper.setVisible(R.id.tv_time,false);
                helper.setVisible(R.id.iv_check,false);
                helper.setVisible(R.id.tv_change,false);
                helper.setText(R.id.tv_time, "");
                helper.setBackgroundRes(R.id.rl_day,R.drawable.cancel_class_day_bg);


        }

    }

}
