/*
 * Edits the chapter list of a course in a static list that the adapter, needsSave and
 * saveCourseMusic share with LessonPreparationedRoomActivity. Swipe actions on DeleteRecyclerView
 * remove an entry or open MusicScoreAddActivity to swap one, and a tap on an entry fetches its
 * music pages and opens MusicActivity. Save posts the chapter ids. On code "200" it copies this
 * list into the other screen's list. While needsSave finds the two lists differ, the back icon,
 * the back key and the classroom button only show a toast.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.LessonPreparationRoomAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.LessonPreparationRoomBean;
import com.drararen.svc.model.MusicListBean;
import com.drararen.svc.widght.ui.DeleteRecyclerView;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 备课室
 * */
public class LessonPreparationRoomActivity extends BaseActivity {

    /**
     * These four views are set by LessonPreparationRoomActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy_class)
    DeleteRecyclerView rcyClass;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_classRoom)
    Button btnClassRoom;
    private LessonPreparationRoomAdapter lessonPreparationRoomAdapter;
    /**
     * Shared with LessonPreparationedRoomActivity, which reads it in its needsSave and
     * overwrites its own list from it after a save. Because it is static, the list outlives this
     * screen.
     */
    public static ArrayList<LessonPreparationRoomBean> dataList = new ArrayList<>();
    /**
     * Read once from the launching intent, so each is null when that extra is missing. courseId
     * goes into the save request; both are handed on to MusicScoreAddActivity.
     */
    private String courseId;
    private String studentId;

    @Override
    protected int initLayout() {
        return R.layout.activity_lesson_preparation_room;
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏 字体为黑色
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        courseId = getIntent().getStringExtra("courseId");
        studentId = getIntent().getStringExtra("studentId");
        rcyClass.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given this same static list, so removeData changes exactly what
        // needsSave and saveCourseMusic read.
        lessonPreparationRoomAdapter = new LessonPreparationRoomAdapter(mContext, dataList);
        rcyClass.setAdapter(lessonPreparationRoomAdapter);
        rcyClass.setOnItemClickListener(new DeleteRecyclerView.OnItemClickListener() {
            // Deleting changes only the local list. Nothing reaches the server until the Save
            // button is tapped.
            @Override
            public void onDeleteClick(int position) {
                lessonPreparationRoomAdapter.removeData(position);
            }

            @Override
            public void onChangeClick(int position) {
                //替换乐谱
                Intent intent = new Intent(mContext, MusicScoreAddActivity.class);
                intent.putExtra("courseId", courseId);
                // This sends the row's music score id, not the chapter id that saveCourseMusic and
                // lookMusic use.
                intent.putExtra("id", dataList.get(position).getMusicScoreId());
                intent.putExtra("studentId",  studentId);
                Log.d("张三",courseId+dataList.get(position).getMusicScoreId()+studentId);
                startActivity(intent);
                // This runs after the extras and the log have read the row. Removing it first
                // would shift the list, so get(position) would name the next row, or overrun when
                // the row was the last one.
                lessonPreparationRoomAdapter.removeData(position);
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
        lessonPreparationRoomAdapter.setOnclickListener(new LessonPreparationRoomAdapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                // The chapter id is the key for the page lookup, and the entry's text becomes the
                // viewer's title.
                lookMusic(dataList.get(position).getId(), dataList.get(position).getText());
            }
        });
    }

    /**
     * The static list can change while this screen is paused, for example by a save on the other
     * screen, so the rows are redrawn each time it returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (lessonPreparationRoomAdapter != null) {
            lessonPreparationRoomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts the ids in list order. For entries with ids "3" and "7", chapterIds is the JSON string
     * ["3","7"]. For an empty list the key is left out, so only courseId is sent.
     */
    private void saveCourseMusic() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            list.add(dataList.get(i).getId());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        if (list.size() > 0) {
            map.put("chapterIds", new Gson().toJson(list));
        }
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.SAVECOURSEMUSIC, map, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // Only the code string "200" counts as success. Any other code, or a failed
                // request, leaves both lists as they were, so needsSave keeps reporting unsaved.
                if (model.getCode().equals("200")) {
                    showToast("保存成功");
                    // Copying this list into the other screen's list makes the two equal, which is
                    // what makes needsSave return false.
                    LessonPreparationedRoomActivity.dataList.clear();
                    LessonPreparationedRoomActivity.dataList.addAll(dataList);
                } else {
                    showToast(model.getMessage());
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Looks up the page list of one chapter. The viewer opens only on code "200" with a non-empty
     * list. A null or empty list does nothing, and any other code shows the server message.
     */
    private void lookMusic(String id, String title) {
        HashMap<String, String> map = new HashMap<>();
        map.put("musicChapterId", checkText(id));
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.GETALLMUSICBYCHAPTER, map, MusicListBean.class, new HttpInterface<MusicListBean>() {

            @Override
            public void onSuccess(MusicListBean bean) {
                if (bean.getCode().equals("200")) {
                    ArrayList<String> data = bean.getData();
                    if (data != null && data.size() > 0) {
                        Intent intent = new Intent(mContext, MusicActivity.class);
                        intent.putExtra("title", title);
                        intent.putStringArrayListExtra("data", data);
                        startActivity(intent);
                    }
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

    @OnClick({R.id.iv_back, R.id.btn_save, R.id.btn_classRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (needsSave()) {
                    showToast("请先保存乐谱");
                } else {
                    finish();
                }
                break;
            case R.id.btn_save:
                saveCourseMusic();
                break;
            case R.id.btn_classRoom:
                if (needsSave()) {
                    showToast("请先保存乐谱");
                } else {
                    // With CLEAR_TOP and SINGLE_TOP, if ClassRoomActivity is already in the task,
                    // the screens above it are finished and that instance gets the intent through
                    // onNewIntent instead of a new one being created.
                    startActivity(new Intent(mContext, ClassRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
                break;
        }
    }

    /**
     * The back key follows the same rule as the back icon.
     */
    @Override
    public void onBackPressedSupport() {
        //单击返回键回调
        if (needsSave()) {
            showToast("请先保存乐谱");
        } else {
            finish();
        }
    }

    /**
     * Returns true when this list and LessonPreparationedRoomActivity.dataList hold different ids.
     * Order is ignored: saved [a,b] against current [b,a] gives false. Each current entry matches
     * one saved entry at most, so saved [a,a] against current [a,b] gives j = 1 and true.
     */
    private boolean needsSave() {
        if (LessonPreparationedRoomActivity.dataList.size() != dataList.size()) {
            return true;
        } else {
            int j = 0;
            // matched marks entries of this list that are already paired, so a repeated saved id
            // cannot claim the same entry twice.
            boolean[] matched = new boolean[dataList.size()];
            for (int i = 0; i < LessonPreparationedRoomActivity.dataList.size(); i++) {
                for (int x = 0; x < dataList.size(); x++) {
                    if (!matched[x] && LessonPreparationedRoomActivity.dataList.get(i).getId().equals(dataList.get(x).getId())) {
                        matched[x] = true;
                        j += 1;
                        break;
                    }
                }
            }
            // The sizes are equal here, so j reaches the size only when every saved id found its
            // own partner.
            if (j == LessonPreparationedRoomActivity.dataList.size()) {
                return false;
            } else {
                return true;
            }
        }
    }
}
