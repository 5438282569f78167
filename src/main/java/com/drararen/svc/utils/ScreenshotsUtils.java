/*
 * Captures a view's drawing cache as a bitmap and saves it as a PNG in a screen folder on external
 * storage, named by the current time. It then asks the media scanner to index the file and reports
 * success or failure with a toast through BaseActivity.showToast.
 */
package com.drararen.svc.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.drararen.svc.common.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenshotsUtils {
    public static void screenshots(View view, BaseActivity activity) {
        int w = view.getWidth();
        int h = view.getHeight();
        Log.e("陈明", "text: " + w + "height " + h);
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The cache is enabled and built first. It is then copied so the bitmap stays valid after
        // destroyDrawingCache releases the cache at the end.
        Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        saveToLocal(activity, bitmap, w, h);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
    }

    public static void saveToLocal(BaseActivity activity, Bitmap bmp, int w, int h) {
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String dirName = "screen";
        File appDir = new File(sdCardPath, dirName);
        if (!appDir.exists()) {
            // mkdirs also creates any missing parent folders.
            appDir.mkdirs();
        }

        // 保存图片
        long timeMillis = System.currentTimeMillis();
        // Names are accurate only to the second, so two captures in the same second get the same
        // file name and the second overwrites the first.
        String format = "yyyyMMdd_HHmmss";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String date = formatter.format(new Date(timeMillis));
        String fileName = date + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) file.createNewFile();
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The scan broadcast adds the file to the media store, so it shows in the gallery as
            // the success toast says.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
            activity.sendBroadcast(intent);
            activity.showToast("截取成功请在相册查看");
        } catch (FileNotFoundException e) {
            // Failures print a stack trace and tell the user with a toast.
            e.printStackTrace();
            activity.showToast("截取失败");
        } catch (IOException e) {
            e.printStackTrace();
            activity.showToast("截取失败");
        } finally {
            // The stream is closed both on success and after a failure.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
