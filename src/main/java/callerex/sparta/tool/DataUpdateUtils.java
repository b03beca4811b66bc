package callerex.sparta.tool;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Time of the last incremental update per feed key, as the server sent it in currentTime. 0 when
 * never updated, so the first request asks for everything.
 */
public final class DataUpdateUtils {

    private DataUpdateUtils() {
    }

    public static long getLastUpdate(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    public static void setLastUpdate(Context context, String key, long time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, time).apply();
    }

    public static void clearLastUpdate(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }
}
