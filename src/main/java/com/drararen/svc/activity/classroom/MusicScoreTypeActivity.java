/*
 * Lists music scores that match the "text" extra, 20 per page, in a pull-to-refresh list. Refresh
 * clears the list and restarts at page 1, while load-more advances `page` and appends the next
 * batch. `initView` and the refresh listener share the `page` field with the request callbacks,
 * which use page 1 to choose which spinner to stop. Tapping a row's music-list button opens
 * `MusicScoreAddActivity` for that score with no "type" extra, so that screen runs in normal mode.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.MusicScoreTypeAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.MusicScoreTypeBean;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicScoreTypeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_musicScoreType)
    RecyclerView rcyMusicScoreType;
    @BindView(R.id.activity_main)
    PullToRefreshLayout activityMain;

    private MusicScoreTypeAdapter musicScoreTypeAdapter;
    private String studentId;
    private String courseId;
    private ArrayList<MusicScoreTypeBean.DataBean> dataList;
    /**
     * One-based page number sent with each request; it is shared by refresh, load-more and the
     * callbacks.
     */
    private int page=1;
    private int size=20;
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext,true);
        studentId = getIntent().getStringExtra("studentId");
        courseId = getIntent().getStringExtra("courseId");
        dataList = new ArrayList<>();
        rcyMusicScoreType.setLayoutManager(new LinearLayoutManager(mContext));
        musicScoreTypeAdapter = new MusicScoreTypeAdapter(mContext, R.layout.layout_music_score_type_item, dataList);
        rcyMusicScoreType.setAdapter(musicScoreTypeAdapter);
        musicScoreTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_musicList:
                        Intent intent = new Intent(mContext, MusicScoreAddActivity.class);
                        intent.putExtra("courseId",courseId);
                        // Passes the score id under "id", which is the extra
                        // `MusicScoreAddActivity` reads as its score id.
                        intent.putExtra("id",dataList.get(position).getPk_music_score_id());
                        intent.putExtra("studentId",studentId);
                        // Course and student ids are forwarded so the add screen can query by
                        // student and open the lesson room.
                        startActivity(intent);
                        break;
                }
            }
        });
        activityMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Clearing before the request means a failed refresh leaves the list empty.
                dataList.clear();
                musicScoreTypeAdapter.notifyDataSetChanged();
                page=1;
                initData();
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request; a failed request rolls it back, an
                // empty page does not.
                page++;
                initData();
            }
        });
        // The title and the search text sent to the server come from the same "text" extra.
        tvTitle.setText(checkText(getIntent().getStringExtra("text")));
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("text",checkText(getIntent().getStringExtra("text")));
        map.put("page",page+"");
        map.put("size","20");
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYMUSICSCOREFORNEWCOURSEWARE, map, MusicScoreTypeBean.class, new HttpInterface<MusicScoreTypeBean>() {
            @Override
            public void onSuccess(MusicScoreTypeBean musicScoreTypeBean) {
                // Page 1 covers both the first load and a pull-to-refresh, so either one ends the
                // refresh spinner.
                if (page == 1) {
                    activityMain.finishRefresh();
                } else {
                    activityMain.finishLoadMore();
                }
                if (musicScoreTypeBean.getCode().equals("200")) {
                    List<MusicScoreTypeBean.DataBean> list = musicScoreTypeBean.getData();
                    if (list != null && list.size() > 0) {
                        dataList.addAll(list);
                    }else{
                        showToast("没有更多数据");
                    }
                    musicScoreTypeAdapter.notifyDataSetChanged();
                } else {
                    showToast(musicScoreTypeBean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                // A failure ends the spinner too, and a failed further page is asked again next time.
                if (page == 1) {
                    activityMain.finishRefresh();
                } else {
                    activityMain.finishLoadMore();
                    page--;
                }
                showToast(e.getMessage());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_music_score_type;
    }
}
