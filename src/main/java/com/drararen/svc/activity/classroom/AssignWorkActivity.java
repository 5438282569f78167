/*
 * Shows a course's recently used music scores in a list and lets the user add chapters from them
 * to the lesson preparation room. initView reads the student and course ids from the launching
 * Intent and gives the adapter the dataList object. initData posts courseId and refills that same
 * list from the reply, so it depends on initView having set courseId first. Row buttons ask the
 * server for the next chapter after a score, open the score editor, or add the row's own chapter.
 * Both adding paths append to the static LessonPreparationRoomActivity.dataList, but only when no
 * entry there already has the same chapter id.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.AssignWorkAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.AssignWorkBean;
import com.drararen.svc.model.LessonPreparationRoomBean;
import com.drararen.svc.model.NextMusicBean;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作用：布置作业
 */
public class AssignWorkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rcy_assignWork)
    RecyclerView rcyAssignWork;
    private AssignWorkAdapter assignWorkAdapter;
    private String studentId;
    private String courseId;
    /**
     * Rows shown by the adapter. The adapter holds this same list object, so clearing and
     * refilling it in place and then calling notifyDataSetChanged updates the screen without
     * building a new adapter.
     */
    private ArrayList<AssignWorkBean.DataBean> dataList;


    @Override
    protected int initLayout() {
        return R.layout.activity_assign_work;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        // Either extra may be null if the caller did not set it. Both are forwarded unchanged to
        // the score editor, search and preparation room screens.
        studentId = getIntent().getStringExtra("studentId");
        courseId = getIntent().getStringExtra("courseId");

        dataList = new ArrayList<>();
        rcyAssignWork.setLayoutManager(new LinearLayoutManager(mContext));
        assignWorkAdapter = new AssignWorkAdapter(mContext, R.layout.layout_assign_work_item, dataList);
        // Child clicks are dispatched by view id. position indexes dataList, which holds the same
        // rows the adapter shows.
        assignWorkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_next:

                        // Passes the row's own course id, not the screen's courseId field, to the
                        // next-chapter query.
                        nextMusic(dataList.get(position).getMusicScoreId(), dataList.get(position).getCourseId());
                        break;
                    case R.id.tv_custom:
                        // Opens the score editor for this row's score and carries the screen's
                        // student and course ids.
                        Intent intent = new Intent(mContext, MusicScoreAddActivity.class);
                        intent.putExtra("id", dataList.get(position).getMusicScoreId());
                        intent.putExtra("studentId", studentId);
                        intent.putExtra("courseId", courseId);
                        startActivity(intent);
                        break;
                    case R.id.tv_resumeClasses:
                        resumeMusic(position);
                        break;
                }
            }
        });
        rcyAssignWork.setAdapter(assignWorkAdapter);
    }

    /**
     * 复课
     */
    private void resumeMusic(int position) {
        // Adds the row's own chapter as a review item, stored as a LessonPreparationRoomBean of
        // title, chapter id and score id.
        String musicChapterId = dataList.get(position).getMusicChapterId();
        String titleString = dataList.get(position).getScore_title();

        String musicScoreId = dataList.get(position).getMusicScoreId();

        // Linear scan of the shared list comparing each stored getId() with the chapter id. For
        // example, if the room already holds chapter "c1" and this row's chapter is "c1", a toast
        // is shown and nothing is added.
        boolean duplicate = false;//判断备课室是否有重复的
        for (int i = 0; i < LessonPreparationRoomActivity.dataList.size(); i++) {
            if (LessonPreparationRoomActivity.dataList.get(i).getId().equals(musicChapterId)) {
                duplicate = true;
                break;
            }
        }
        if (duplicate) {
            showToast("不能重复添加");
            return;
        }

        // The list is a static field of LessonPreparationRoomActivity, so that screen sees the
        // addition when it is opened, with no data passed through an Intent.
        LessonPreparationRoomActivity.dataList.add(new LessonPreparationRoomBean(titleString, musicChapterId,
                musicScoreId));
        showToast("复课添加成功");
    }

    /**
     * 下一首
     */
    private void nextMusic(String musicScoreId, String courseId) {
        // Asks the server for the chapter that follows the given score in the course. The reply's
        // chapter id, not the score's, is checked for duplicates and stored.
        HashMap<String, String> datas = new HashMap<>();
        datas.put("courseId", courseId);
        datas.put("musicScoreId", musicScoreId);


        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYMUSICCHAPTERFORNEXT, datas, NextMusicBean.class, new HttpInterface<NextMusicBean>() {
            @Override
            public void onSuccess(NextMusicBean result) {
                // Any code other than "200" is reported as already being at the last piece. A
                // "200" reply with null data adds nothing and shows no toast.
                if (result.getCode().equals("200")) {
                    if (result.getData() != null) {

                        NextMusicBean.DataBean dataBean = result.getData();

                        String musicChapterId = dataBean.getPkMusicChapterId();
                        String titleString = dataBean.getTitle();

                        boolean duplicate = false;//判断备课室是否有重复的
                        for (int i = 0; i < LessonPreparationRoomActivity.dataList.size(); i++) {
                            if (LessonPreparationRoomActivity.dataList.get(i).getId().equals(musicChapterId)) {
                                duplicate = true;
                                break;
                            }
                        }
                        if (duplicate) {
                            showToast("不能重复添加");
                            return;
                        }

                        // The stored bean pairs the next chapter's id and title with the score id
                        // that was passed in, which is the clicked row's score.
                        LessonPreparationRoomActivity.dataList.add(new LessonPreparationRoomBean(titleString, musicChapterId,
                                musicScoreId));
                        showToast("下一曲添加成功");
                    }
                } else {
                    showToast("添加失败，已是最后一首");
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
        HashMap<String, String> datas = new HashMap<>();
        datas.put("courseId", courseId);
        Log.e("王五", courseId);
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYMUSICSCORERECENTLYUSED, datas, AssignWorkBean.class, new HttpInterface<AssignWorkBean>() {
            @Override
            public void onSuccess(AssignWorkBean result) {
                if (result.getCode().equals("200")) {
                    // A null or empty data array leaves the existing rows untouched rather than
                    // clearing them.
                    if (result.getData() != null && result.getData().size() > 0) {
                        List<AssignWorkBean.DataBean> data = result.getData();
                        dataList.clear();
                        dataList.addAll(data);

                        assignWorkAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For a non-200 reply, the server's own message is shown and the list is left
                    // as it was.
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }


    /**
     * These four ids are wired to this method. The search and preparation room screens both
     * receive the student and course ids.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.iv_photo, R.id.btn_lessonPreparationRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                openActivity(SearchActivity.class, "studentId", studentId, "courseId", courseId);
                break;
            case R.id.iv_photo:
                showToast("此功能开发中");
                break;
            case R.id.btn_lessonPreparationRoom:
                openActivity(LessonPreparationRoomActivity.class, "studentId", studentId, "courseId", courseId);
                break;
        }
    }
}
