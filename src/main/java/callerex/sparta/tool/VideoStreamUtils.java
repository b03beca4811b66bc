/*
 * Decides whether an in-venue video stream is available by combining a stored stream magazine id
 * with the name of the current Wi-Fi network. The presence of that id in default shared
 * preferences is what marks a stream as active. setStreamMagazineId writes or clears the id and
 * posts a StreamActivityChangedEvent on the EventBus whenever the value changes. A separate flag
 * records that the stream notification was shown, so checkAndShowNotification shows it at most
 * once until the id is cleared.
 */
package callerex.sparta.tool;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.google.common.base.Objects;

import de.greenrobot.event.EventBus;

import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.StreamActivityChangedEvent;

public class VideoStreamUtils {

    public static final String PREF_STREAM_MAGAZINE_ID = "STREAM_MAGAZINE_ID";
    public static final String PREF_NOTIFCATION_SHOWN = "NOTIFICATION_SHOWN";

    private VideoStreamUtils() {}

    public static boolean isConnectedToStreamWifi(Context context) {
        String connectedWifi = MyUtils.getWifiName(context);
        // The expected name includes surrounding double quotes, so the string from getWifiName
        // must carry them too; a null name gives false.
        return connectedWifi != null && connectedWifi.equals("\"SPARTA\"");
    }

    public static boolean isStreamActive(Context context) {
        // Only the key's presence matters, not its value.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .contains(PREF_STREAM_MAGAZINE_ID);
    }

    public static boolean hasAvailableStream(Context context) {
        return isStreamActive(context) && isConnectedToStreamWifi(context);
    }

    public static void setStreamMagazineId(Context context, @Nullable String id) {
        // The previous id is read before anything is written so that the change check below
        // compares against it.
        String oldId = getStreamMagazineId(context);
        if (id != null) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(PREF_STREAM_MAGAZINE_ID, id)
                    .apply();
        } else {
            // Clearing the shown flag together with the id lets the notification appear again the
            // next time a stream becomes active.
            clearStreamMagazineId(context);
            clearNotificationShown(context);
        }
        // Objects.equal treats two nulls as equal, so repeated clears or re-setting the same id
        // post no event; null to "7" posts, "7" to "7" does not.
        if (!Objects.equal(oldId, id)) {
            EventBus.getDefault().post(new StreamActivityChangedEvent(BaseEvent.Result.SUCCESS, id));
        }
    }

    public static String getStreamMagazineId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_STREAM_MAGAZINE_ID, null);
    }

    private static void clearStreamMagazineId(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PREF_STREAM_MAGAZINE_ID)
                .apply();
    }

    private static boolean wasNotificationShown(Context context) {
        // Tests presence only, so any stored value counts as shown until clearNotificationShown
        // removes the key.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(PREF_NOTIFCATION_SHOWN);
    }

    public static void setNotificationShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PREF_NOTIFCATION_SHOWN, true)
                .apply();
    }

    private static void clearNotificationShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(PREF_NOTIFCATION_SHOWN)
                .apply();
    }

    public static void checkAndShowNotification(Context context) {
        if (isStreamActive(context) && isConnectedToStreamWifi(context) && !wasNotificationShown(context)) {
            NotificationUtils.showStreamNotification(context);
            // Setting the flag right after showing keeps later calls on the same network from
            // showing the notification again.
            setNotificationShown(context);
        }
    }
}
