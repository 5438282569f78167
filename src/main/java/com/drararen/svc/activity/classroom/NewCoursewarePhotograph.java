/*
 * Shows a fixed grid of six tiles: photo tiles, an optional "more" tile at index 4, and an "add"
 * tile at index 5. paths holds every picked path, up to 30, and notifyData maps the first paths
 * onto the five non-add tiles. The add tile opens the picker with the remaining quota. The more
 * tile opens NewCoursewareMorePhotograph with the full list, and its result code 22 replaces
 * paths. The delete button first turns on selection mode, then removes the marked photos, with the
 * bean indexes standing in for path indexes.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drararen.svc.R;
import com.drararen.svc.adapter.rv.NewCoursewarePhotographAdapter;
import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.model.NewCoursewarePhotographBean;
import com.drararen.svc.widght.dialog.utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewCoursewarePhotograph extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.push)
    TextView push;
    private NewCoursewarePhotographAdapter newCoursewarePhotographAdapter;
    private ArrayList<NewCoursewarePhotographBean> newCoursewarePhotographBeans;
    private File file;
    private String imgPath;
    @BindView(R.id.pic_list)
    RecyclerView picList;
    /**
     * Boxed, but used like the primitive flag: the first delete click sets it, and the commit
     * resets it.
     */
    private Boolean isShowDelete = false;
    private ArrayList<String> paths;
    private ArrayList<String> deletePath;

    @Override
    protected void initData() {
        paths = new ArrayList<>();
        deletePath = new ArrayList<>();
        newCoursewarePhotographBeans = new ArrayList<>();
        // The grid is always exactly six beans. The list never grows or shrinks, only the urls and
        // types of these tiles change.
        for (int i = 0; i < 6; i++) {
            newCoursewarePhotographBeans.add(new NewCoursewarePhotographBean(NewCoursewarePhotographBean.PIC));
            newCoursewarePhotographBeans.get(i).setIsDelete(false);
        }
        // The last tile becomes the permanent add tile. notifyData's clearing loop stops before
        // it, so it never gets a url.
        newCoursewarePhotographBeans.get(5).setType(NewCoursewarePhotographBean.ADD);
        newCoursewarePhotographAdapter = new NewCoursewarePhotographAdapter(newCoursewarePhotographBeans);
        picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        picList.setAdapter(newCoursewarePhotographAdapter);
        newCoursewarePhotographAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tiles are dispatched by the adapter's view type, which is compared against the
                // bean type constants.
                if (adapter.getItemViewType(position) == NewCoursewarePhotographBean.ADD) {
                    // Limits the picker so the total never passes 30: with 7 paths held, at most
                    // 23 more can be chosen.
                    PhotoUtils.showPhoto(mContext, 30-paths.size());
                } else if (adapter.getItemViewType(position) == NewCoursewarePhotographBean.MORE) {
                    if(paths!=null){
                        // Hands the full list, not just the four visible paths, to the all-photos
                        // screen. The edited list comes back through result code 22.
                        mContext.openDataActivity(NewCoursewareMorePhotograph.class,paths);
                    }

                } else if(newCoursewarePhotographAdapter.isSelector()){
                    view.findViewById(R.id.select).setSelected(!view.findViewById(R.id.select).isSelected());
                    newCoursewarePhotographBeans.get(position).setIsDelete(!newCoursewarePhotographBeans.get(position).isDelete());
                    newCoursewarePhotographAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_courseware_photograph;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("resultCode", "onActivityResult: "+resultCode);
        // 22: edited path list returned by NewCoursewareMorePhotograph
        if(resultCode==22){
            // Only the result code is checked, not the request code. The list is replaced in place
            // and then redrawn through notifyData.
            ArrayList<String> arrayList = data.getStringArrayListExtra("path");
            paths.clear();
            paths.addAll(arrayList);
            notifyData();
            newCoursewarePhotographAdapter.notifyDataSetChanged();
        }

        // A successful picker result appends each chosen file, preferring the compressed path,
        // then the cropped path, then the original.
        if (resultCode == RESULT_OK && requestCode == PhotoUtils.TAKE_PHOTO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList != null) {
                    LocalMedia media = selectList.get(i);
                    if (media.isCompressed()) {//压缩后的路径
                        imgPath = media.getCompressPath();
                    } else if (media.isCut()) {//裁剪后的路径
                        imgPath = media.getCutPath();
                    } else {//原图路径
                        imgPath = media.getPath();
                    }
                    // Appends and redraws once per item, so the more tile appears as soon as the
                    // sixth path is added.
                    paths.add(imgPath);
                    notifyData();
                    newCoursewarePhotographAdapter.notifyDataSetChanged();
                    file = new File(imgPath);

                }
            }
        }
    }

    // With more than five photos only the first four are shown and the fifth tile becomes "more".
    private void notifyData() {
        // Blanks tiles 0 to 4 and skips the last (add) tile, so stale urls are gone before the
        // refill.
        for (int i = 0; i < newCoursewarePhotographBeans.size() - 1; i++) {
            newCoursewarePhotographBeans.get(i).setUrl("");
        }
        // Six or more paths show paths 0 to 3 and turn tile 4 into the more tile; for example, 7
        // paths put 3 behind "more". With 5 or fewer, tile 4 is set back to PIC, so deleting down
        // to 5 restores it as a photo tile.
        if (paths.size() > 5) {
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


    @OnClick({R.id.iv_back, R.id.delete, R.id.push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                break;

            case R.id.delete:
                if (!isShowDelete) {
                    delete.setTextColor(Color.parseColor("#FF9900"));
                    newCoursewarePhotographAdapter.setSelector(true);
                    isShowDelete = true;
                } else {
                    // Walks backward so each removal leaves lower indexes valid. With six or more
                    // paths only tiles 0 to 3 can be marked, because tile 4 is the more tile. With
                    // fewer paths, the size guard skips marked empty tiles: with 3 photos, a
                    // marked tile 4 removes nothing.
                    for (int i=newCoursewarePhotographBeans.size()-1;i>=0;i--){
                        if(newCoursewarePhotographBeans.get(i).isDelete()){
                            if(paths.size()>=6){
                                paths.remove(i);
                            }else {
                                if(paths.size()>i){
                                    paths.remove(i);
                                }
                            }
                        }
                        // Clears every tile, including the add tile, before notifyData refills
                        // them from the shortened paths.
                        newCoursewarePhotographBeans.get(i).setUrl("");
                        newCoursewarePhotographBeans.get(i).setIsDelete(false);


                    }
                    notifyData();
                    delete.setTextColor(Color.parseColor("#333333"));
                    newCoursewarePhotographAdapter.setSelector(false);
                    isShowDelete = false;
                    newCoursewarePhotographAdapter.notifyDataSetChanged();
                }
                // Runs for both branches, so entering selection mode also redraws the tiles with
                // their select markers.
                newCoursewarePhotographAdapter.notifyDataSetChanged();
                break;
            case R.id.push:
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }
}
