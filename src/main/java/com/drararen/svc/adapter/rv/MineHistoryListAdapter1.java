/*
 * Binds the courses inside one date's grid, choosing a row layout from the type each course bean
 * carries: type 2 uses the full courseware layout and type 1 the short one.
 */
package com.drararen.svc.adapter.rv;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.model.QueryHistoryCourseBean;

import java.util.List;

class MineHistoryListAdapter1 extends BaseMultiItemQuickAdapter<QueryHistoryCourseBean.DataBean.CourseBean, BaseViewHolder> {


    public MineHistoryListAdapter1(int layoutResId, List<QueryHistoryCourseBean.DataBean.CourseBean> data) {
        // The layout id is not passed on; the two addItemType calls alone decide which layout each
        // item type inflates.
        super(data);
        addItemType(2, R.layout.item_child_mine_history_courseware);
        addItemType(1, R.layout.item_child_short_mine_history_courseware);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryHistoryCourseBean.DataBean.CourseBean item) {

        // Empty fields are skipped, so a recycled view can keep an earlier course's text.
        if (!TextUtils.isEmpty(item.getRealname())){
            helper.setText(R.id.name,item.getRealname());
        }
        if (!TextUtils.isEmpty(item.getStart_date())){
            // The time reads start then end joined by a dash, for example "09:00" and "10:00" give
            // "09:00-10:00". Only the start date is checked for emptiness.
            helper.setText(R.id.time,item.getStart_date()+"-"+item.getEnd_date());
        }

    }
}
