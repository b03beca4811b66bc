// Stand-in for com.google.android.youtube.player.YouTubeApiServiceUtil (YouTube Android Player API):
// the player service is the YouTube app; without it installed the service is missing.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

public final class YouTubeApiServiceUtil {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return YouTubeInitializationResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
