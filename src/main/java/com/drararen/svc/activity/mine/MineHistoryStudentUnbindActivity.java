/*
 * Lists the students the teacher has unbound and lets the teacher ask to bind one again. The rows
 * list belongs to this screen and is shared with HistoryStudentUnbindAdapter. For that reason
 * initData changes the list in place and then notifies the adapter, instead of replacing the list.
 * Tapping the cancel view in a row sends that row's student id, with the stored real name and user
 * id, to Api.sendAddStudentMessage. A "200" reply then reloads the list. BaseActivity runs
 * initView before initData, so the adapter exists before the first reply can arrive.
 */
package com.drararen.svc.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.HistoryStudentUnbindAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.QueryUnbindStudentBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 解绑学生记录
 */
public class MineHistoryStudentUnbindActivity extends BaseActivity {

    /**
     * Final and handed to the adapter by reference; replacing it with a new list would leave the
     * adapter drawing the old one.
     */
    private final List<QueryUnbindStudentBean.DataBean> rows = new ArrayList<>();
    private HistoryStudentUnbindAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_history_student_unbind;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        ((TextView) findViewById(R.id.tv_title)).setText("解绑学生记录");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcy = findViewById(R.id.rcy_unbind);
        rcy.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over rows itself, so filling rows and calling notifyDataSetChanged
        // is enough to redraw.
        adapter = new HistoryStudentUnbindAdapter(R.layout.item_history_student_unbind, rows);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cancel child view starts a request. The position indexes rows as they
                // stood at the last notify.
                if (view.getId() == R.id.cancel) {
                    apply(rows.get(position).getPk_student_id());
                }
            }
        });
        rcy.setAdapter(adapter);
    }

    /** Asks to bind the student again, as the home page's add dialog does. */
    private void apply(String studentId) {
        HashMap<String, String> params = new HashMap<>();
        // Real name and user id come from what LoginActivity stored through SpUtlis at sign-in.
        params.put("realname", SpUtlis.getUserRealname());
        params.put("teacherId", SpUtlis.getUserId());
        params.put("studentId", studentId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.sendAddStudentMessage, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                showToast(baseModel.getMessage());
                // The message is shown whatever the outcome; only a "200" reply triggers a reload.
                if (baseModel.getCode().equals("200")) {
                    // Reloading fetches the list again from the server, so it shows the server's
                    // state after the request.
                    initData();
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherId", SpUtlis.getUserId());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.queryUnbindStudent, params, QueryUnbindStudentBean.class, new HttpInterface<QueryUnbindStudentBean>() {
            @Override
            public void onSuccess(QueryUnbindStudentBean bean) {
                if (bean.getCode().equals("200")) {
                    // Clearing before addAll makes a reload replace the rows instead of appending
                    // duplicates. Null data leaves an empty list.
                    rows.clear();
                    if (bean.getData() != null) {
                        rows.addAll(bean.getData());
                    }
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
