/*
 * Posts a stream notification that opens MagazineActivity when tapped, by building the tap intent
 * and the notification and handing it to the system notification service.
 */
package callerex.sparta.tool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import callerex.sparta.R;
import callerex.sparta.ui.activity.MagazineActivity;

public final class NotificationUtils {

    private NotificationUtils() {

    }

    public static void showStreamNotification(Context context) {
        Intent notificationIntent = new Intent(context, MagazineActivity.class);
        // Clear-top plus single-top reuses a MagazineActivity already in the task and delivers the
        // intent to it, instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and no flags make repeated calls match and reuse the same PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        Notification n = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.notification_title_streams))
                .setContentText(context.getString(R.string.notification_body_streams))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 0, a new stream notification replaces the previous one instead of
        // adding another.
        notificationManager.notify(0, n);
    }

}
