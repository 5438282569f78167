/*
 * Posts a simple notification. On Android O and later it first registers a notification channel
 * with the given id, name and importance. It then builds a notification that cancels itself when
 * tapped, carrying the title, the text, the current time and the launcher icons, and hands it to
 * the given NotificationManager under notificationId. Posting again with an id that is still
 * showing replaces that notification.
 */
package com.drararen.svc.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.drararen.svc.R;

public class NotificationUtils {

    private static NotificationUtils notificationUtils;

    public static synchronized NotificationUtils getInstance() {
        if (notificationUtils == null) {
            notificationUtils = new NotificationUtils();
        }
        return notificationUtils;
    }

    //创建 通知栏渠道
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    //通知栏的通知消息
    public void notifyNotification(NotificationManager notificationManager, Context context, String channelId, String channelName, int importance, int notificationId, String title, String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通道Id 重要等级
            createNotificationChannel(context, channelId, channelName, importance);
        }
        // channelId is passed on every version; NotificationCompat ignores it on systems older
        // than O.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setContentTitle(title)//标题
                .setContentText(text)//内容
                .setWhen(System.currentTimeMillis())//显示消息的时间
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#F00606"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);

    }


}
