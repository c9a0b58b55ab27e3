/*
 * For API 26 and up, builds notifications tied to a channel id and registers a low-importance
 * channel with the given name and description. It also asks PackageUtil's package manager whether
 * the app is running as an instant app.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Functions with a minimum API level of 26.
 */
@TargetApi(26)
public class Api26Compat extends Api20Compat {
    @Override
    public final Notification.Builder createNotificationBuilder(Context context,
                                                                String channelId) {
        return new Notification.Builder(context, channelId);
    }

    @Override
    public final void createNotificationChannel2(Context context, String channelId,
                                                 String channelName, String channelDescription) {
        // Channels use IMPORTANCE_LOW, so notifications posted to them make no sound.
        final NotificationChannel channel =
                new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(channelDescription);
        final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public final boolean isInstantApp2(Context context) {
        return PackageUtil.getPackageManager2().isInstantApp();
    }
}
