/*
 * Shows the chapters of one music score and lets the user add chapters to a static lesson list
 * owned by another screen. `initView` reads the intent extras and wires the adapter to the field
 * `dataList`. `initData` posts the score id, student id and teacher id, then fills `dataList` from
 * the response and marks chapters that are already in the target list. A `type` extra of "change"
 * or "changed" sends adds to `LessonPreparationedRoomActivity.dataList`, and both exits then
 * return `type` as the result. Otherwise adds go to `LessonPreparationRoomActivity.dataList`. The
 * "look" action fetches a chapter's music pages and opens `MusicActivity`.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.MusicScoreAddAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.LessonPreparationRoomBean;
import com.drararen.svc.model.MusicListBean;
import com.drararen.svc.model.MusicScoreAddBean;
import com.drararen.svc.utils.SpUtlis;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicScoreAddActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_ysy)
    TextView tvYsy;
    @BindView(R.id.tv_dayCount)
    TextView tvDayCount;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rcy_musicScoreAdd)
    RecyclerView rcyMusicScoreAdd;
    @BindView(R.id.btn_lessonPreparationRoom)
    Button btnLessonPreparationRoom;
    @BindView(R.id.rl_join)
    RelativeLayout rl_join;

    /**
     * Comes from the "courseId" extra and is only passed on when the lesson-preparation room is
     * opened.
     */
    private String courseId;
    /**
     * Comes from the "id" extra; it is the score requested in `initData` and is stored in every
     * lesson entry added here.
     */
    private String musicScoreId;
    private String studentId;
    /**
     * The "type" extra. Null means normal mode, "change" means editing a saved lesson, and
     * "changed" means editing mode after at least one add.
     */
    private String type;
    /**
     * Backs the adapter, so it must be changed in place and followed by `notifyDataSetChanged`;
     * replacing the reference would detach it from the list.
     */
    private ArrayList<MusicScoreAddBean.DataBean.ListBean> dataList;
    private MusicScoreAddAdapter musicScoreAddAdapter;

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext,true);
        studentId = getIntent().getStringExtra("studentId");
        courseId = getIntent().getStringExtra("courseId");
        musicScoreId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // In change mode the join area is hidden.
        if(type!=null&&type.equals("change")){
            rl_join.setVisibility(View.GONE);
        }
        dataList = new ArrayList<>();
        rcyMusicScoreAdd.setLayoutManager(new LinearLayoutManager(mContext));
        musicScoreAddAdapter = new MusicScoreAddAdapter(R.layout.layout_music_score_add_item, dataList);
        rcyMusicScoreAdd.setAdapter(musicScoreAddAdapter);
        musicScoreAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // The item's check flag is the duplicate guard. It is set by an add or by
                        // `initLessonMusic`, and it is never cleared, so a chapter can be added
                        // once per visit.
                        if(dataList.get(position).isCheck()){
                            showToast("不可重复添加");
                            return;
                        }
                        // "changed" must stay in this branch, otherwise a second add after the
                        // first would go to the other activity's list.
                        if(type!=null&&(type.equals("change")||type.equals("changed"))){
                            dataList.get(position).setCheck(true);
                            LessonPreparationedRoomActivity.dataList.add(new LessonPreparationRoomBean(dataList.get(position).getTitle(), dataList.get(position).getPk_music_chapter_id(), musicScoreId));
                            musicScoreAddAdapter.notifyDataSetChanged();
                            // Switching to "changed" lets the caller see in the returned result
                            // that at least one chapter was added. Example: opened with "change",
                            // one add, then back returns type "changed".
                            type = "changed";
                        }else{
                            dataList.get(position).setCheck(true);
                            LessonPreparationRoomActivity.dataList.add(new LessonPreparationRoomBean(dataList.get(position).getTitle(), dataList.get(position).getPk_music_chapter_id(), musicScoreId));
                            musicScoreAddAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_look:
                        // Passes the chapter id and title of the tapped row so the viewer can be
                        // titled after the chapter.
                        lookMusic(dataList.get(position).getPk_music_chapter_id(),dataList.get(position).getTitle());
                        break;
                }
            }
        });
    }

    /**
     * Opens the viewer only when the reply code is "200" and the page list is non-empty. A "200"
     * reply with an empty list does nothing visible, and any other code shows the server message.
     */
    private void lookMusic(String chapterId,String title) {
        HashMap<String, String> map = new HashMap<>();
        map.put("musicChapterId", checkText(chapterId));
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.GETALLMUSICBYCHAPTER, map, MusicListBean.class, new HttpInterface<MusicListBean>() {
            @Override
            public void onSuccess(MusicListBean musicListBean) {
                if (musicListBean.getCode().equals("200")) {
                    // This local list shadows the adapter's field of the same name; it holds the
                    // page strings handed to `MusicActivity` under "data".
                    ArrayList<String> dataList = musicListBean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        Intent intent = new Intent(mContext, MusicActivity.class);
                        intent.putExtra("title", title);
                        intent.putStringArrayListExtra("data", dataList);
                        startActivity(intent);
                    }
                } else {
                    showToast(musicListBean.getMessage());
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
        HashMap<String, String> map = new HashMap<>();
        map.put("musicScoreId", musicScoreId);
        map.put("studentId", studentId);
        map.put("teacherId", SpUtlis.getUserId());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.QUERYMUSICSCOREUSEDAYS, map, MusicScoreAddBean.class, new HttpInterface<MusicScoreAddBean>() {
            @Override
            public void onSuccess(MusicScoreAddBean musicScoreAddBean) {
                if (musicScoreAddBean.getCode().equals("200")) {
                    MusicScoreAddBean.DataBean data = musicScoreAddBean.getData();
                    // An empty or missing list leaves the title, day count and cover unchanged.
                    if (data == null || data.getList() == null || data.getList().size() == 0) {
                        return;
                    }
                    List<MusicScoreAddBean.DataBean.ListBean> list = data.getList();
                    dataList.addAll(list);
                    int days = data.getDays();
                    // Concatenating with "" makes a String; passing the int directly would select
                    // the `setText(int)` resource-id overload.
                    tvDayCount.setText(days + "");
                    // The score title and cover are taken from the first chapter, because the
                    // response carries them per chapter.
                    tvTitle.setText(list.get(0).getScore_title());
                    // If the cover fails to load, the placeholder drawable is shown instead.
                    Glide.with(mContext).load(list.get(0).getPic_url()).error(R.drawable.zhanwei_yuepu).into(ivBook);
                    // Marking runs before the notify so the first bind already shows added
                    // chapters as checked.
                    initLessonMusic();
                    musicScoreAddAdapter.notifyDataSetChanged();
                } else {
                    showToast(musicScoreAddBean.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    // Marks chapters that are already in the list the adds go to (the saved list in change mode) as added
    private void initLessonMusic() {
        // Only a null type reads the normal room list; any non-null type reads the saved list. The
        // check compares each chapter id against every entry's `getId()`.
        ArrayList<LessonPreparationRoomBean> lesson = type == null ? LessonPreparationRoomActivity.dataList : LessonPreparationedRoomActivity.dataList;
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < lesson.size(); j++) {
                if (dataList.get(i).getPk_music_chapter_id().equals(lesson.get(j).getId())) {
                    dataList.get(i).setCheck(true);
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_lessonPreparationRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Without change mode no result is set, so the caller gets the default result.
                if(type!=null&&(type.equals("change")||type.equals("changed"))){
                    Intent intent=new Intent();
                    intent.putExtra("type",type);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            case R.id.btn_lessonPreparationRoom:
                // Opens the room that the normal-mode adds were written to, passing course and
                // student ids.
                openActivity(LessonPreparationRoomActivity.class,"courseId",courseId,"studentId",studentId);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        if(type!=null&&(type.equals("change")||type.equals("changed"))){
            Intent intent=new Intent();
            intent.putExtra("type",type);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_music_score_add;
    }
}
