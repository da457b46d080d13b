package com.torsaro.weibao.module_task.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds the ongoing notifications of the foreground services (rescue, location, reporting,
 * visual dispatch). A resolved postcard makes tapping the notification open its page.
 */
public class NotificationUtils {

    private NotificationUtils() {
    }

    /**
     * Notification of a rescue service on the given channel; title and content also name and
     * describe the channel.
     */
    public static Notification getRescueServiceNotification(Context context, Postcard postcard, String channelId,
                                                            String title, String content) {
        return getServiceNotification(context, postcard, title, content, channelId, title, content);
    }

    /**
     * Creates the channel (Android 8.0+) and returns an ongoing notification with the title and
     * content. With a postcard whose destination is resolved, tapping it starts that page.
     */
    public static Notification getServiceNotification(Context context, Postcard postcard, String title, String content,
                                                      String channelId, String channelName, String channelDescription) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            manager.createNotificationChannel(channel);
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true);
        if (postcard != null && postcard.getDestination() != null) {
            Intent intent = new Intent(context, postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
        }
        return builder.build();
    }
}
