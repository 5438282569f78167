/*
 * Renders a history order row: the start date, a star rating built from the numeric score, a grade
 * icon, and a title joining the student's name and grade.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.HistoryOrderBean;

import java.util.List;

public class HistoryOrderAdapter extends BaseQuickAdapter<HistoryOrderBean,BaseViewHolder> {

    public HistoryOrderAdapter(int layoutResId, List<HistoryOrderBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryOrderBean item)
    {
        helper.setText(R.id.date, item.getStart_date());
        // All five stars are hidden first, so a recycled row cannot keep stars from a higher
        // score.
        helper.setVisible(R.id.star1,false);
        helper.setVisible(R.id.star2,false);
        helper.setVisible(R.id.star3,false);
        helper.setVisible(R.id.star4,false);
        helper.setVisible(R.id.star5,false);
        // The score string is parsed on each check and must be an integer, or parseInt throws.
        // Stars fill from star5 toward star1, and the last passing check sets the icon. A score of
        // 3 shows star5 to star3 with the medium icon; 1 or 2 give the poor icon and 5 gives the
        // good one. A score of 0 or below sets no icon.
        if(Integer.parseInt(item.getScore())>0){
            helper.setVisible(R.id.star5,true);
            helper.setImageResource(R.id.order_form_style_icon,R.mipmap.lishikebiao_icon_poorgrade);
        }
        if(Integer.parseInt(item.getScore())>1){
            helper.setVisible(R.id.star4,true);
            helper.setImageResource(R.id.order_form_style_icon,R.mipmap.lishikebiao_icon_poorgrade);
        }
        if(Integer.parseInt(item.getScore())>2){
            helper.setVisible(R.id.star3,true);
            helper.setImageResource(R.id.order_form_style_icon,R.mipmap.lishikebiao_icon_medium);
        }
        if(Integer.parseInt(item.getScore())>3){
            helper.setVisible(R.id.star2,true);
            helper.setImageResource(R.id.order_form_style_icon,R.mipmap.lishikebiao_icon_medium);
        }
        if(Integer.parseInt(item.getScore())>4){
            helper.setVisible(R.id.star1,true);
            helper.setImageResource(R.id.order_form_style_icon,R.mipmap.lishikebiao_icon_good);
        }
        helper.setText(R.id.order_form_name,item.getRealname()+"的"+item.getGrade()+"订单");
    }
}
