package callerex.sparta.tool;

import android.content.Context;

import callerex.sparta.db.Season;

public class SeasonUtils {

    private static final String TAG = "SeasonUtils";

    private static final String PREF_CURRENT_SEASON = "CURRENT_SEASON";

    private SeasonUtils() {}

    /**
     * Reads the current saved season
     *
     * @param context
     */
    private static String getCurrentSeason(Context context) {
        return PreferencesUtils.getString(PREF_CURRENT_SEASON, context);
    }

    /**
     * Sets current season
     *
     * @param seasonName
     * @param context
     */
    private static void setCurrentSeason(String seasonName, Context context) {
        PreferencesUtils.savePreferences(PREF_CURRENT_SEASON, seasonName, context);
    }

    private static boolean isNewSeason(Season season, Context context) {
        String currentSeason = getCurrentSeason(context);
        // Names are compared as strings, so a season is new only if its name sorts after the saved
        // one. If nothing has been saved yet, any season counts as new.
        return currentSeason.isEmpty() || currentSeason.compareTo(season.name) < 0;
    }

    /**
     * Sets new current season and clears all cups and matches from old season
     *
     * @param responseSeason
     */
    public static void checkAndUpdateSeason(Season responseSeason, Context context) {
        if (isNewSeason(responseSeason, context)) {
            DatabaseUtils.deleteOldMatches(responseSeason);
            DatabaseUtils.clearCups();
            // This is saved last. If either deletion throws, the season stays unsaved and the next
            // call repeats the cleanup.
            setCurrentSeason(responseSeason.name, context);
        }
    }

}
