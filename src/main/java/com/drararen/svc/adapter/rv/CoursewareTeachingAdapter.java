/*
 * Adapter for courseware teaching items using the caller's row layout; the base adapter inflates
 * the rows and no item data is written into them.
 */
package com.drararen.svc.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.model.CoursewareTeachingBean;

import java.util.List;

public class CoursewareTeachingAdapter extends BaseQuickAdapter<CoursewareTeachingBean, BaseViewHolder> {
    public CoursewareTeachingAdapter(int layoutResId, List<CoursewareTeachingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursewareTeachingBean item) {

    }


}
