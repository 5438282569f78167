/*
 * Lets the user write homework text for a course, pick photos and submit the text. Chosen image
 * paths live in paths, while a fixed grid of six NewCoursewarePhotographBean cells renders them.
 * notifyData copies up to five paths into the cells, or four paths plus a "more" cell, and must
 * run after any change to paths and before notifyDataSetChanged. The delete label toggles a select
 * mode; a second press removes the paths of marked cells and rebuilds the grid. Submit posts the
 * course id and the trimmed comment text.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.NewCoursewarePhotographAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.http.Api;
import com.drararen.svc.http.HttpInterface;
import com.drararen.svc.http.OkhttpGsonUtils;
import com.drararen.svc.model.BaseModel;
import com.drararen.svc.model.NewCoursewarePhotographBean;
import com.drararen.svc.utils.DpUtils;
import com.drararen.svc.widght.dialog.utils.PhotoUtils;
import com.drararen.svc.widght.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作用：课堂作业
 */
public class ClassHomeWorkActivity extends BaseActivity {

    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.pic_list)
    RecyclerView picList;

    private NewCoursewarePhotographAdapter newCoursewarePhotographAdapter;
    /**
     * Paths of every chosen image, in order. It can hold more than the grid shows; the extra paths
     * are reached through the "more" cell.
     */
    private ArrayList<String> paths;
    /**
     * Path of the last image read from a picker result; file is built from it.
     */
    private String imgPath;
    private File file;
    private ArrayList<NewCoursewarePhotographBean> newCoursewarePhotographBeans;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.comment)
    TextInputEditText comment;
    /**
     * True while the grid is in delete-selection mode; only deletePicture flips it.
     */
    private Boolean isShowDelete = false;
    private ArrayList<String> deletePath;
    private String courseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(mContext,true);
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    protected void initData() {
        // The lists are created here, so onActivityResult and the click handlers rely on initData
        // having run.
        paths = new ArrayList<>();
        deletePath = new ArrayList<>();
        newCoursewarePhotographBeans = new ArrayList<>();
        //添加默认图
        for (int i = 0; i < 6; i++) {
            // Each of the six cells starts as an empty PIC cell that is not marked for deletion.
            newCoursewarePhotographBeans.add(new NewCoursewarePhotographBean(NewCoursewarePhotographBean.PIC));
            newCoursewarePhotographBeans.get(i).setIsDelete(false);
        }

        //把添加替换
        newCoursewarePhotographBeans.get(5).setType(NewCoursewarePhotographBean.ADD);
        // Cells 0–4 are now PIC and cell 5 is ADD, laid out as two rows of three.
        newCoursewarePhotographAdapter = new NewCoursewarePhotographAdapter(newCoursewarePhotographBeans);
        picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        picList.setAdapter(newCoursewarePhotographAdapter);
        newCoursewarePhotographAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItemViewType(position) == NewCoursewarePhotographBean.ADD) {
                    // Caps the picker at 30 images in total; for example, with 7 paths already
                    // chosen it allows 23 more.
                    PhotoUtils.showPhoto(mContext, 30 - paths.size());
                }

                //跳多图
                else if (adapter.getItemViewType(position) == NewCoursewarePhotographBean.MORE) {
                    if (paths != null) {
                        mContext.openDataActivity(NewCoursewareMorePhotograph.class, paths);
                    }
                } else {
                    // In select mode a tap toggles the cell's mark and its select indicator.
                    // Outside select mode, taps on picture cells do nothing.
                    if (newCoursewarePhotographAdapter.isSelector()) {
                        view.findViewById(R.id.select).setSelected(!view.findViewById(R.id.select).isSelected());
                        newCoursewarePhotographBeans.get(position).setIsDelete(!newCoursewarePhotographBeans.get(position).isDelete());
                        newCoursewarePhotographAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("resultCode", "onActivityResult: " + resultCode);
        // Result code 22 carries a full replacement list under "path" and replaces paths whatever
        // the request code.
        if (resultCode == 22) {
            ArrayList picList = data.getStringArrayListExtra("path");
            paths.clear();
            paths.addAll(picList);
            notifyData();
            newCoursewarePhotographAdapter.notifyDataSetChanged();
        }

        if (resultCode == RESULT_OK && requestCode == PhotoUtils.TAKE_PHOTO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList != null) {
                    LocalMedia media = selectList.get(i);
                    if (media.isCompressed()) {
                        imgPath = media.getCompressPath();
                    } else {
                        if (media.isCut()) {
                            imgPath = media.getCutPath();
                        } else {
                            imgPath = media.getPath();
                        }
                    }
                    // Each picked image is appended and the grid is rebuilt after every one, so
                    // the cells always reflect the first paths in the list.
                    paths.add(imgPath);
                    notifyData();
                    newCoursewarePhotographAdapter.notifyDataSetChanged();
                    file = new File(imgPath);
                }
            }
        }
    }

    /**
     * 重构图片集
     */
    private void notifyData() {
        // Clears cells 0–4 (the loop stops before the ADD cell), then refills them. With 7 paths,
        // cells 0–3 get paths 0–3 and cell 4 becomes MORE. With 3 paths, cell 4 goes back to PIC,
        // cells 0–2 get URLs and lose their marks, and cells 3–4 stay empty.
        for (int i = 0; i < newCoursewarePhotographBeans.size() - 1; i++) {
            newCoursewarePhotographBeans.get(i).setUrl("");
        }
        if (paths.size() > 5) {
            // Only four images are shown when there are more than five, so that cell 4 can serve
            // as MORE.
            for (int i = 0; i < 4; i++) {
                newCoursewarePhotographBeans.get(i).setUrl(paths.get(i));
            }
            newCoursewarePhotographBeans.get(4).setType(NewCoursewarePhotographBean.MORE);
        } else {
            newCoursewarePhotographBeans.get(4).setType(NewCoursewarePhotographBean.PIC);
            for (int i = 0; i < paths.size(); i++) {
                newCoursewarePhotographBeans.get(i).setUrl(paths.get(i));
                newCoursewarePhotographBeans.get(i).setIsDelete(false);
            }
        }

    }

    @OnClick({R.id.card2, R.id.submit, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card2:
                // Shows the time popup below card1, shifted 10 dp left. Its content is inflated
                // fresh on each click and not kept.
                getPopupWindow(LayoutInflater.from(mContext).inflate(R.layout.class_room_work_time_popupwindow_item,
                        null)).showAsDropDown(card1, -DpUtils.dip2px(mContext, 10), 0);
                break;
            case R.id.delete:
                deletePicture();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                // Only the three ids in the annotation are wired here, so any other id is treated
                // as a state error.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Sends the homework (the comment) of the course; the answer is shown, and "200" closes the
     * screen.
     */
    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", checkText(courseId));
        // The homework text is the comment field trimmed; an empty field is sent as an empty
        // string.
        params.put("homework", comment.getText().toString().trim());
        OkhttpGsonUtils.getInstance().postData(mContext, false, Api.SAVEHOMEWORK, params, BaseModel.class, new HttpInterface<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                showToast(baseModel.getMessage());
                if (baseModel.getCode().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onErro(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    private void deletePicture() {
        // The first press enters select mode by tinting the label and putting the adapter in
        // selector mode. The second press applies the deletions and leaves select mode.
        if (!isShowDelete) {
            delete.setTextColor(Color.parseColor("#FF9900"));
            newCoursewarePhotographAdapter.setSelector(true);
            isShowDelete = true;
        } else {
            // Walks cells from last to first so that removing the path at index i does not shift
            // lower marked indices still to be visited. For example, with paths [a,b,c] and cells
            // 0 and 2 marked, c is removed and then a, leaving [b].
            for (int i = newCoursewarePhotographBeans.size() - 1; i >= 0; i--) {
                if (newCoursewarePhotographBeans.get(i).isDelete()) {
                    if (paths.size() >= 6) {
                        paths.remove(i);
                    } else {
                        // With fewer than six paths, a marked cell whose index is past the end of
                        // paths is skipped.
                        if (paths.size() > i) {
                            paths.remove(i);
                        }
                    }
                }
                // Every cell is reset here, marked or not, so notifyData refills the URLs from the
                // updated paths.
                newCoursewarePhotographBeans.get(i).setUrl("");
                newCoursewarePhotographBeans.get(i).setIsDelete(false);
            }
            notifyData();

            delete.setTextColor(Color.parseColor("#333333"));
            newCoursewarePhotographAdapter.setSelector(false);
            isShowDelete = false;
            newCoursewarePhotographAdapter.notifyDataSetChanged();

        }
        newCoursewarePhotographAdapter.notifyDataSetChanged();
    }

    /**
     * 创建设置pop
     */

    public PopupWindow getPopupWindow(View view) {
        // Builds a wrap-content popup around the given view with a transparent background; the
        // caller chooses where to show it.
        PopupWindow mPopupWindow = new PopupWindow(mContext);
        //设置显示的高度和宽度
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局到PopupWindow.
        mPopupWindow.setContentView(view);
        //设置颜色Drawable到PopupWindow.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        return mPopupWindow;
    }
}
