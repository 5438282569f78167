/*
 * List of a student's past lessons. initView sets up a RecyclerView whose adapter shares the rows
 * list. initData posts the teacher id, the student id and the week, and on a "200" reply it
 * refills the list and notifies the adapter. Error replies and failures only show a toast.
 */
package com.drararen.svc.activity.historyCurriculum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.MineHistoryListAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.QueryHistoryCourseBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史课表: a student's past lessons by date; a lesson opens HistoryCourseActivity.
 */
public class HistoryCurriculumActivity extends BaseActivity {

    /**
     * Handed to the adapter as the same list object, so the activity changes it in place and
     * notifies the adapter afterwards.
     */
    private final List<QueryHistoryCourseBean.DataBean> rows = new ArrayList<>();
    private MineHistoryListAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_history_curriculum;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText("历史课表");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcy = findViewById(R.id.rcy_history);
        rcy.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row uses the item_mine_history_list layout.
        adapter = new MineHistoryListAdapter(mContext, R.layout.item_mine_history_list, rows);
        rcy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherId", SpUtlis.getUserId());
        // studentId comes from the intent as it is, while week goes through checkText first.
        params.put("studentId", getIntent().getStringExtra("studentId"));
        params.put("week", checkText(getIntent().getStringExtra("week")));
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.queryHistoryCourse, params, QueryHistoryCourseBean.class, new HttpInterface<QueryHistoryCourseBean>() {
            @Override
            public void onSuccess(QueryHistoryCourseBean bean) {
                // The code is compared as a string; any other value shows the server's message and
                // leaves the list as it was.
                if (bean.getCode().equals("200")) {
                    // Clearing first means a reload replaces the rows rather than appending to
                    // them.
                    rows.clear();
                    // A null data list leaves the list empty, so an empty reply shows no rows
                    // instead of crashing.
                    if (bean.getData() != null) {
                        rows.addAll(bean.getData());
                    }
                    // Needed because the adapter shares this list and does not notice changes to
                    // it on its own.
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }
}
