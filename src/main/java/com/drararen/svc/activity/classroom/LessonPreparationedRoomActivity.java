/*
 * Shows the chapters already prepared for a course, using a static list that it compares with
 * LessonPreparationRoomActivity's list through needsSave. Entries can be deleted, or replaced
 * through MusicScoreAddActivity started for a result. The replaced row is removed only when that
 * result says "changed". The classroom button doubles as the save button, labelled "保存乐谱" while
 * needsSave is true and "进入教室" otherwise. The btn_tou button returns RESULT_OK with type "tou" to
 * the caller, but only when nothing is unsaved.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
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
 * 已备好的课室
 * */
public class LessonPreparationedRoomActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy_class)
    DeleteRecyclerView rcyClass;
    /**
     * The field called btnSave is bound to btn_tou, which ends this screen with a result and does
     * not save.
     */
    @BindView(R.id.btn_tou)
    Button btnSave;
    @BindView(R.id.btn_classRoom)
    Button btnClassRoom;
    private LessonPreparationRoomAdapter lessonPreparationRoomAdapter;
    /**
     * Shared with LessonPreparationRoomActivity. needsSave compares this list against that one,
     * and a successful save copies it over there.
     */
    public static ArrayList<LessonPreparationRoomBean> dataList = new ArrayList<>();
    private String courseId;
    private String studentId;
    /**
     * This is the row picked for replacement. onActivityResult gets only the request code, so the
     * row must be remembered here. It keeps its last value and starts at 0.
     */
    private int changePosition = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_lesson_preparationed_room;
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏 字体为黑色
        StatusBarUtil.setStatusBarDarkTheme(mContext, true);
        courseId = getIntent().getStringExtra("courseId");
        studentId = getIntent().getStringExtra("studentId");
        rcyClass.setLayoutManager(new LinearLayoutManager(mContext));
        lessonPreparationRoomAdapter = new LessonPreparationRoomAdapter(mContext, dataList);
        rcyClass.setAdapter(lessonPreparationRoomAdapter);
        rcyClass.setOnItemClickListener(new DeleteRecyclerView.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                lessonPreparationRoomAdapter.removeData(position);
                // After a deletion the lists usually differ, so the button is relabelled as the
                // save action straight away.
                btnClassRoom.setText("保存乐谱");
            }

            @Override
            public void onChangeClick(int position) {
                //替换乐谱
                Intent intent = new Intent(mContext, MusicScoreAddActivity.class);
                // Unlike the other screen, this one passes type "change" and waits for a result
                // instead of removing the row at once.
                intent.putExtra("type", "change");
                intent.putExtra("courseId", courseId);
                intent.putExtra("id", dataList.get(position).getMusicScoreId());
                intent.putExtra("studentId", studentId);
                changePosition = position;
                startActivityForResult(intent,1);
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
        lessonPreparationRoomAdapter.setOnclickListener(new LessonPreparationRoomAdapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                lookMusic(dataList.get(position).getId(), dataList.get(position).getText());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lessonPreparationRoomAdapter != null) {
            lessonPreparationRoomAdapter.notifyDataSetChanged();
        }
        // Android calls onActivityResult before onResume, so a removal made there is already
        // counted when the label is chosen. Saves made on the other screen are counted too.
        if (needsSave()) {
            btnClassRoom.setText("保存乐谱");
        } else {
            btnClassRoom.setText("进入教室");
        }
    }

    @Override
    protected void initData() {

    }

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

    @OnClick({R.id.iv_back, R.id.btn_tou, R.id.btn_classRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (needsSave()) {
                    showToast("请先保存乐谱");
                } else {
                    finish();
                }
                break;
            case R.id.btn_tou:
                if (needsSave()) {
                    showToast("请先保存乐谱");
                } else {
                    // The caller receives type "tou" only when both lists match.
                    Intent intent = new Intent();
                    intent.putExtra("type", "tou");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_classRoom:
                if (needsSave()) {
                    // While unsaved, this tap saves. The classroom opens on a later tap.
                    saveCourseMusic();
                } else {
                    // The flags reuse an existing ClassRoomActivity and finish the screens above
                    // it in the task.
                    startActivity(new Intent(mContext, ClassRoomActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
                break;
        }
    }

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
     * Builds the same request as the other screen: ids in list order, with chapterIds left out
     * when the list is empty.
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
                if (model.getCode().equals("200")) {
                    showToast("保存成功");
                    // Relabelling and copying this list into the other screen's list together make
                    // needsSave false on the next check.
                    btnClassRoom.setText("进入教室");
                    LessonPreparationRoomActivity.dataList.clear();
                    LessonPreparationRoomActivity.dataList.addAll(dataList);
                } else {
                    // On a non-"200" code or a request error, the label stays "保存乐谱" and the lists
                    // remain different.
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
     * True when the ids differ from LessonPreparationRoomActivity.dataList, ignoring order. Each
     * saved entry matches one entry here at most, so saved [a,b] against [a,a] reads as unsaved.
     */
    private boolean needsSave() {
        if (dataList.size() != LessonPreparationRoomActivity.dataList.size()) {
            return true;
        } else {
            int j = 0;
            boolean[] matched = new boolean[LessonPreparationRoomActivity.dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                for (int x = 0; x < LessonPreparationRoomActivity.dataList.size(); x++) {
                    if (!matched[x] && dataList.get(i).getId().equals(LessonPreparationRoomActivity.dataList.get(x).getId())) {
                        matched[x] = true;
                        j += 1;
                        break;
                    }
                }
            }
            // The sizes are equal here. For example, [b,a] here against [a,b] there pairs both
            // entries, so j is 2 and the result is false.
            if (j == dataList.size()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. A cancelled replacement, or a result type
     * other than "changed", keeps the original row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            if (resultCode == RESULT_OK) {
                String type = data.getStringExtra("type");
                if (type.equals("changed")) {
                    // The row is removed only now, after the replacement is confirmed. This makes
                    // the lists differ, and onResume then switches the label.
                    lessonPreparationRoomAdapter.removeData(changePosition);
                }
            }
        }
    }
}
