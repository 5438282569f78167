/*
 * Records the screen for as long as the service lives. onStartCommand goes to the foreground,
 * turns the consent from the extras into a MediaProjection and prepares a MediaRecorder for an
 * H.264 MP4 at the display's pixel size. It then mirrors the screen onto the recorder's surface
 * through a virtual display, and only after that starts recording. onDestroy tears down the same
 * three objects in reverse, nulling each field after release, and a projection stopped by the
 * system ends the service through its callback.
 */
package com.drararen.svc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import com.drararen.svc.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Foreground service holding the screen capture the user agreed to: extras "code" (the consent's
 * result code) and "data" (its Intent). While it runs, the screen is recorded into a video file in
 * the "screen" folder, named by the time it started.
 */
public class ScreenRecorder extends Service {
    private static final String CHANNEL_ID = "screen_recorder";
    /**
     * Id passed to startForeground, where 0 is not allowed.
     */
    private static final int NOTIFICATION_ID = 1;
    private MediaProjection mediaProjection;
    private MediaRecorder recorder;
    private VirtualDisplay virtualDisplay;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle("正在录屏")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // The service must be in the foreground before the projection is obtained.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the foreground type must include media projection, or obtaining the
            // projection fails.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        int code = intent.getIntExtra("code", 0);
        Intent data = intent.getParcelableExtra("data");
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Returns null unless code is the success result; a missing extra gives the default 0, the
        // cancelled code, so nothing is recorded.
        mediaProjection = projectionManager.getMediaProjection(code, data);
        // A host without a screen to capture (Robolectric) gives no projection: nothing is recorded.
        if (mediaProjection == null) {
            return START_NOT_STICKY;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/screen");
        // mkdirs returns false when the folder already exists; a folder that cannot be made shows
        // up as an IOException from prepare.
        dir.mkdirs();
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, then the output format, then encoder, size, rate and bit
        // rate; another order throws IllegalStateException.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        recorder.setVideoFrameRate(30);
        // 5,000,000 bits per second, about 37.5 MB of video per minute.
        recorder.setVideoEncodingBitRate(5000000);
        // The name only resolves to the second, so two starts within the same second write the
        // same file.
        recorder.setOutputFile(new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4").getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e("ScreenRecorder", "prepare", e);
            // onDestroy still releases the recorder and projection, but skips stop because
            // virtualDisplay is still null.
            stopSelf();
            return START_NOT_STICKY;
        }
        // A projection wants a callback before it captures; one the system stops ends the recording.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, null);
        // AUTO_MIRROR copies the default display's content onto the recorder's surface, which
        // exists only after prepare.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (virtualDisplay != null) {
            // stop runs only once capture was set up, and before the display is released so the
            // file is finished; stop on a recorder that never started throws
            // IllegalStateException.
            recorder.stop();
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only started.
        return null;
    }
}
