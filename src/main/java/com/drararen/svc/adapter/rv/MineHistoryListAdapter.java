/*
 * Lists history courses grouped by date. Each outer row shows the date and fills its own nested
 * two-column staggered grid with that date's courses. Before binding, the courses are marked so
 * the first and last use the short layout (type 1) and the rest use the long one (type 2). Tapping
 * a course opens HistoryCourseActivity with that course's id and courseType "3".
 */
package com.drararen.svc.adapter.rv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.activity.mine.HistoryCourseActivity;
import com.drararen.svc.model.HistoryOrderBean;
import com.drararen.svc.model.QueryHistoryCourseBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MineHistoryListAdapter extends BaseQuickAdapter<QueryHistoryCourseBean.DataBean, BaseViewHolder> {
    /**
     * Replaced with a new manager on every convert call, because each nested RecyclerView needs
     * its own layout manager.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;//创建交错的布局管理器
    /**
     * Kept separately from the library's mContext and used to start the history activity on a
     * course click.
     */
    private Context context;
    public MineHistoryListAdapter(Context context, int resId, @Nullable List<QueryHistoryCourseBean.DataBean> data) {
        super(resId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, QueryHistoryCourseBean.DataBean item) {
        List<HistoryOrderBean> list = new ArrayList<>();
        list.add(new HistoryOrderBean(1));
        for (int i = 0; i < 4; i++) {
            list.add(new HistoryOrderBean(2));
        }
        // The date heads the outer row, above its grid of courses.
        holder.setText(R.id.date,item.getDate());
        list.add(new HistoryOrderBean(1));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        List<QueryHistoryCourseBean.DataBean.CourseBean> course = item.getCourse();
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // first and last course use item type 1, the rest type 2
        for (int i = 0; i < course.size(); i++) {
            if(i == 0 || i == course.size() - 1){
                // setItemType writes into the bean itself, so the type stays on the data after
                // this row is bound. For example, with 4 courses the types are 1, 2, 2, 1. A
                // single course gets type 1, and an empty list leaves the grid empty.
                course.get(i).setItemType(1);

            }else {
                course.get(i).setItemType(2);
            }
        }
        // A fresh child adapter is built per bind over the same course list, so click positions
        // match indexes into course.
        MineHistoryListAdapter1 adapter = new MineHistoryListAdapter1(R.layout.item_child_mine_history_courseware, course);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                Intent intent = new Intent(mContext, HistoryCourseActivity.class);
                // position is the row's index in this date's course list, so it indexes the same list.
                intent.putExtra("id",course.get(position).getPk_course_id());
                // The activity receives courseType as the string "3", not as a number.
                intent.putExtra("courseType","3");
                context.startActivity(intent);
            }
        });

    }
}
