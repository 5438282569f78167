/*
 * Shows every photo path passed in through the "path" extra as a three-column grid, lets the user
 * pick more photos and remove marked ones, and returns the edited list. The paths list is the
 * source of truth. notifyData rebuilds the bean list from it, and the adapter draws the beans, so
 * every change to paths must be followed by notifyData and then an adapter refresh. The delete
 * button is a two-step toggle: the first click turns on selection mode, and the second removes the
 * marked photos and turns it off. Back returns the list under result code 22, which
 * NewCoursewarePhotograph reads under the same "path" key.
 */
package com.drararen.svc.activity.classroom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

public class NewCoursewareMorePhotograph extends BaseActivity {
    @BindView(R.id.pic_list)
    RecyclerView picList;
    @BindView(R.id.delete)
    TextView delete;
    private NewCoursewarePhotographAdapter newCoursewarePhotographAdapter;
    /**
     * Kept index-aligned with paths: bean i always shows paths.get(i), and the delete loop relies
     * on that to remove the right path.
     */
    private ArrayList<NewCoursewarePhotographBean> newCoursewarePhotographBeans;
    private File file;
    private String imgPath;
    /**
     * False means tiles ignore clicks. True means clicks mark tiles and the next delete click
     * commits the removals.
     */
    private boolean isShowDelete = false;
    private ArrayList<String> paths;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The "path" extra is required, because notifyData reads paths.size() immediately and the
        // photo button uses it for the picker quota.
        paths=getIntent().getStringArrayListExtra("path");
        newCoursewarePhotographBeans = new ArrayList<>();
        // Fills the beans before the adapter is built, so the first layout already shows every
        // passed-in photo.
        notifyData();
        newCoursewarePhotographAdapter = new NewCoursewarePhotographAdapter(newCoursewarePhotographBeans);
        newCoursewarePhotographAdapter.setHasStableIds(true);
        picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        picList.setAdapter(newCoursewarePhotographAdapter);
        newCoursewarePhotographAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside selection mode a tap does nothing. Inside it, the tick view and the
                // bean's isDelete flag are flipped together, so the commit loop sees exactly what
                // the user sees.
                if (newCoursewarePhotographAdapter.isSelector()) {
                    view.findViewById(R.id.select).setSelected(!view.findViewById(R.id.select).isSelected());
                    newCoursewarePhotographBeans.get(position).setIsDelete(!newCoursewarePhotographBeans.get(position).isDelete());
                    newCoursewarePhotographAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_courseware_more_photograph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.delete, R.id.iv_back, R.id.photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo:
                // Caps the total at 30 photos: with 12 paths already held, the picker allows 18
                // more.
                PhotoUtils.showPhoto(mContext, 30-paths.size());
                break;
            case R.id.delete:
                if (!isShowDelete) {
                    // Orange text marks selection mode. The second click restores the grey colour
                    // below.
                    delete.setTextColor(Color.parseColor("#FF9900"));
                    newCoursewarePhotographAdapter.setSelector(true);
                    isShowDelete = true;
                } else {
                    // Walks from the end so paths.remove(i) never shifts an index still to be
                    // checked. For example, with 5 photos and tiles 1 and 3 marked, path 3 is
                    // removed first and index 1 still points at the right path.
                    for (int i = newCoursewarePhotographBeans.size() - 1; i >= 0; i--) {
                        if (newCoursewarePhotographBeans.get(i).isDelete()) {
                            paths.remove(i);
                        }
                        newCoursewarePhotographBeans.get(i).setUrl("");
                        newCoursewarePhotographBeans.get(i).setIsDelete(false);
                    }
                    // Rebuilds the beans from the shortened paths. This also resets each remaining
                    // tile's isDelete flag.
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
            case R.id.iv_back:
                // hand the edited path list back to the caller
                setResult(22,new Intent().putExtra("path",paths));
                finish();
                break;
            default:
                // Only the three ids bound by the click annotation reach this method, so this
                // branch is reached only if those bindings change.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a cancelled picker leaves paths unchanged.
        if (resultCode == RESULT_OK && requestCode == PhotoUtils.TAKE_PHOTO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList != null) {
                    LocalMedia media = selectList.get(i);
                    // Prefers the compressed file, then the cropped one, then the original, so
                    // each entry holds the most processed version available.
                    if (media.isCompressed()) {
                        imgPath = media.getCompressPath();
                    } else if (media.isCut()) {
                        imgPath = media.getCutPath();
                    } else {
                        imgPath = media.getPath();
                    }
                    if (newCoursewarePhotographBeans != null && i < newCoursewarePhotographBeans.size()) {
                        newCoursewarePhotographBeans.get(i).setUrl(imgPath);
                    }
                    // Appends to the shared list and rebuilds the whole grid once per picked item,
                    // so after the loop the beans match paths one-to-one.
                    paths.add(imgPath);
                    notifyData();
                    newCoursewarePhotographAdapter.notifyDataSetChanged();
                    file = new File(imgPath);
                }
            }
        }
    }
    /**
     * Discards all beans and creates one PIC bean per path with its url set and isDelete cleared.
     * Any marks made in selection mode are therefore lost on every rebuild; empty paths gives an
     * empty grid.
     */
    private void notifyData() {
        newCoursewarePhotographBeans.clear();
        for (int i = 0; i < paths.size(); i++) {
            newCoursewarePhotographBeans.add(new NewCoursewarePhotographBean(NewCoursewarePhotographBean.PIC));
            newCoursewarePhotographBeans.get(i).setIsDelete(false);
            newCoursewarePhotographBeans.get(i).setUrl(paths.get(i));
        }
    }
}
