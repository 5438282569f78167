/*
 * Provides a screen whose first button asks the user for screen-capture consent and hands a
 * granted result to the ScreenRecorder service, started in the foreground. The flow runs from the
 * button1 click through takeScreenShot, the system consent dialog and onActivityResult, and the
 * request code ties the dialog to its result. saveViewSnapshot and saveToLocal form a separate
 * path: saveViewSnapshot turns a view's drawing cache into a bitmap, and saveToLocal writes it as
 * a PNG into a "screen" folder on external storage, asks the media scanner to index it and shows a
 * toast with the outcome. onStop finishes an ImageToVideo helper, if one is set.
 */
package com.drararen.svc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drararen.svc.common.BaseActivity;
import com.drararen.svc.service.ScreenRecorder;
import com.drararen.svc.utils.ImageToVideo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity2 extends BaseActivity {
    /**
     * Request code for the consent dialog; onActivityResult acts only on results that carry this
     * value, so it must differ from any other request code this activity uses.
     */
    public static final int EVENT_SCREENSHOT = 22;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    private NotificationManager manager;
    private MediaProjectionManager mediaProjectionManager;
    /**
     * Checked for null in onStop before finish is called on it.
     */
    private ImageToVideo imageToVideo;


    /**
     * Does not capture anything itself: it opens the system consent dialog, and the user's answer
     * arrives later in onActivityResult under EVENT_SCREENSHOT.
     */
    public void takeScreenShot() {
        mediaProjectionManager = (MediaProjectionManager) getApplication()
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, EVENT_SCREENSHOT);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills button1 and button2 and wires their clicks to onViewClicked; the required-view
        // lookup throws if either id is missing, so this must run after super.onCreate has the
        // layout in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("whh0914","onActivityResult..."+"requestCode="+requestCode+
                ",resultCode="+resultCode);

        // Only a given capture consent is handled here; other results never reach super.
        if (requestCode == EVENT_SCREENSHOT && resultCode == RESULT_OK){
            Intent serviceIntent = new Intent(this, ScreenRecorder.class);

            // A MediaProjection can only be obtained from this result code together with the
            // consent Intent, so both are passed to the service, under the keys "code" and "data".
            serviceIntent.putExtra("code",resultCode);
            serviceIntent.putExtra("data",data);

            // A service started this way must promote itself to the foreground soon after it
            // starts, or the system stops it.
            startForegroundService(serviceIntent);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.button1, R.id.button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button1:
                takeScreenShot();
                break;
            // Clicks on button2 are accepted but do nothing.
            case R.id.button2:
                break;
        }
    }

    /**
     * The width and height only feed the log line and the unused bitmap; saveToLocal gets the
     * view's own cached image.
     */
    private void saveViewSnapshot(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Log.e("王小明", "text: " + width + "height " + height);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 把需要保存的View画进去！
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The cache is copied because it is destroyed two lines later; the copy is a separate
        // ARGB_4444 bitmap that outlives destroyDrawingCache.
        saveToLocal(view.getDrawingCache().copy(Bitmap.Config.ARGB_4444, false), width, height);
        //释放资源
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
    }

    /**
     * The width and height parameters are not read; the file size follows the bitmap itself.
     */
    public void saveToLocal(Bitmap bitmap, int width, int height) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/screen";
        FileOutputStream fos = null;
        try {
            File dir = new File(savePath);
            if (!dir.exists()) {
                // mkdirs also creates any missing parent folders, and it is skipped once the
                // folder exists.
                dir.mkdirs(); // 创建文件夹
            }
            // 保存图片的路径
            long msl = System.currentTimeMillis();
            // The name is the year, month and day, an underscore, then hours, minutes and seconds.
            // Two saves within the same second get the same name, and the second one overwrites
            // the first.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date curDate = new Date(msl);
            String fileName = formatter.format(curDate) + ".png";
            filePic = new File(dir, fileName);
            if (!filePic.exists()) {
                // An existing file is not deleted here; the FileOutputStream below truncates it
                // before writing.
                filePic.createNewFile();
            }
            fos = new FileOutputStream(filePic);
            // 保存图片到本地
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // 通知图库更新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(filePic.getPath()))));

            Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
        } finally {
            // Closing happens on success and on failure alike; an error while closing is only
            // printed, and the success toast has already been shown by then.
            try {
                if (null != fos){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private File file;
    private Image image;
    private MediaProjection mediaProjection;

    @Override
    protected void onStop() {
        // super.onStop runs first, then the helper is finished, which happens only if a helper was
        // set.
        super.onStop();
        if (imageToVideo != null) {
            imageToVideo.finish();
        }
    }
}
