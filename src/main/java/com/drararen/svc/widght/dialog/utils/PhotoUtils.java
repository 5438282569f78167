/*
 * Shows a bottom dialog that lets the user either pick images from the gallery or take one photo,
 * both through PictureSelector. The camera and storage permissions are checked first; if any is
 * missing they are requested and no dialog is shown, so the caller has to invoke showPhoto again
 * once they are granted. Each dialog button launches its picker with forResult(TAKE_PHOTO) and
 * then dismisses the dialog. The picked or captured images therefore reach the hosting activity's
 * onActivityResult, not this class.
 */
package com.drararen.svc.widght.dialog.utils;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.mode.OnNoDoubleClickListener;
import com.drararen.svc.mode.xxPermissions;
import com.drararen.svc.widght.dialog.CameradialogFragment;

public class PhotoUtils {

    /**
     * Request code that both the gallery and the camera paths pass to forResult, so the result
     * code alone cannot tell the two apart.
     */
    public static final int TAKE_PHOTO = 100;

    /**
     * num caps how many images the gallery path may select, for example num = 3 stops the picker
     * at three. The camera path ignores it.
     */
    public static void showPhoto(FragmentActivity context, int num) {
        // All three permissions must already be held. If any one is missing, the whole set is
        // requested again.
        if (!XXPermissions.isHasPermission(context, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE})){
            XXPermissions.with(context)
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new xxPermissions());
            // The permission callback does not reopen the dialog, so the user has to tap again
            // after granting.
            return;
        }
        // Returns early when the instance from getInstance("1") is already showing, so a fast
        // second call does not stack a second dialog.
        if (CameradialogFragment.getInstance("1").isVisible()) return;
        // The chain after the listener sets dim 0.5, margin 41, height 200 and bottom placement.
        // setOutCancel(true) lets an outside tap close the dialog without a result.
        CameradialogFragment.getInstance("1")
                .setConvertListener(new CameradialogFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Gallery path: images only, four per row, no camera tile, compressed when
                        // larger than 100 KB, and limited to num selections.
                        holder.getView(R.id.btn_choosePhoto)
                                .setOnClickListener(new OnNoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        // 进入相册
                                        PictureSelector.create(context)
                                                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                                .maxSelectNum(num) // 最大图片选择数量
                                                .imageSpanCount(4) // 每行显示个数
                                                .isCamera(false) // 是否显示拍照按钮
                                                .imageFormat(".png") // 拍照保存图片格式后缀,默认jpeg
                                                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                                                .compress(true) // 是否压缩
                                                .setOutputCameraPath("/CustomPath") // 自定义拍照保存路径
                                                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                                .circleDimmedLayer(false) // 是否圆形裁剪
                                                .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                                .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                                .minimumCompressSize(100) // 小于100kb的图片不压缩
                                                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                                                .rotateEnabled(false) // 裁剪是否可旋转图片
                                                .scaleEnabled(true) // 裁剪是否可放大缩小图片
                                                .isDragFrame(false) // 是否可拖动裁剪框(固定)
                                                .forResult(TAKE_PHOTO);//结果回调onActivityResult code
                                        // Dismissed after the picker has been launched. The dialog
                                        // plays no part in handling the result.
                                        dialog.dismiss();
                                    }
                                });
                        // Camera path: cropping is off, so the crop settings below have no effect
                        // here. The result comes back under the same TAKE_PHOTO code.
                        holder.getView(R.id.btn_takePhoto)
                                .setOnClickListener(new OnNoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        // 单独拍照
                                        PictureSelector.create(context)
                                                .openCamera(PictureMimeType.ofImage()) // 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                                                .enableCrop(false)
                                                .compress(true) // 是否压缩
                                                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                                .circleDimmedLayer(false) // 是否圆形裁剪
                                                .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                                .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                                .openClickSound(true) // 是否开启点击声音
                                                .previewEggs(false) //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                .minimumCompressSize(100) // 小于100kb的图片不压缩
                                                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                                                .rotateEnabled(false) // 裁剪是否可旋转图片
                                                .scaleEnabled(true) // 裁剪是否可放大缩小图片
                                                .isDragFrame(false) // 是否可拖动裁剪框(固定)
                                                .forResult(TAKE_PHOTO);//结果回调onActivityResult code
                                        // Same as the gallery path: the dialog closes once the
                                        // camera has been launched.
                                        dialog.dismiss();
                                    }
                                });
                        // Cancel only closes the dialog. No result is delivered for TAKE_PHOTO.
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setMargin(41)
                .setHeight(200)
                .setAnimStyle(R.style.EnterExitAnimation)
                .setOutCancel(true)
                .setShowBottom(true)
                .show(context.getSupportFragmentManager());
    }

}
