/*
 * Static helpers that read and write single values in the app's default shared preferences, under
 * caller-supplied keys. Each write goes through an editor with apply(), so it is queued
 * asynchronously rather than committed before the method returns. Integer arrays and sets are
 * stored as one comma-joined string through the String overload, and getIntArray and getIntSet
 * parse them back. When a key is absent, the readers return fixed fallbacks: an empty string, -1
 * or false.
 */
package callerex.sparta.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    public static void savePreferences(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static void savePreferences(String key, int value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static void savePreferences(String key, long value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * Each element is followed by a comma, so {1, 2, 3} is stored as "1,2,3," and an empty array
     * as the empty string; getIntArray relies on both shapes.
     */
    public static void savePreferences(String key, Integer[] value, Context context) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : value) {
            sb.append(i).append(",");
        }
        savePreferences(key, sb.toString(), context);
    }

    /**
     * Uses the same encoding as the array overload; element order follows the set's iterator, so
     * hash-based sets give no fixed order.
     */
    public static void savePreferences(String key, Set<Integer> value, Context context) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : value) {
            sb.append(i).append(",");
        }
        savePreferences(key, sb.toString(), context);
    }

    public static String getString(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, "");
    }

    /**
     * -1 marks a missing key, so a stored -1 cannot be told apart from an absent one.
     */
    public static int getInt(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPreferences.getInt(key, -1);
    }

    public static boolean getBoolean(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * As with getInt, -1 doubles as the missing-key value.
     */
    public static long getLong(String key, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPreferences.getLong(key, -1);
    }

    public static Integer[] getIntArray(String key, Context context) {
        Integer[] savedList;
        // String.split drops trailing empty strings, so "1,2,3," yields three parts; a missing key
        // reads as "", which splits to a single empty part.
        String[] result = getString(key, context).split(",");

        // That single empty part marks an absent or empty list and yields a zero-length array
        // instead of a parse failure; any non-numeric part makes Integer.valueOf throw
        // NumberFormatException.
        if (result[0].isEmpty()) {
            savedList = new Integer[0];
        } else {
            savedList = new Integer[result.length];
            for (int i = 0; i < result.length; i++) {
                savedList[i] = Integer.valueOf(result[i]);
            }
        }

        return savedList;
    }

    public static Set<Integer> getIntSet(String key, Context context) {
        Set<Integer> savedList;
        String[] result = getString(key, context).split(",");

        // Parses the same way as getIntArray; repeated numbers collapse into one set entry, so
        // "4,4," reads back as {4}.
        if (result[0].isEmpty()) {
            savedList = new HashSet<>();
        } else {
            savedList = new HashSet<>(result.length);
            for (int i = 0; i < result.length; i++) {
                savedList.add(Integer.valueOf(result[i]));
            }
        }

        return savedList;
    }

    /**
     * Storing null through putString removes the key, so exists returns false afterwards.
     */
    public static void clearPreference(String key, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, null)
                .apply();
    }

    public static boolean exists(Context context, String key) {
        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        return defaultSharedPreferences.contains(key);
    }

}
