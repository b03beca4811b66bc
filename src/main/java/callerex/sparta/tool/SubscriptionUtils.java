package callerex.sparta.tool;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.common.collect.Sets;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.Config;
import callerex.sparta.MyApplication;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.SubscriptionFailedEvent;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.JsonObjectRequestWithSession;

/**
 * Utils class for push channel subscription logic
 */
public final class SubscriptionUtils {

    private static final String TAG = "SubscriptionUtils";

    private static final String PREF_FIREBASE_REG_TOKEN = "firebase_reg_token";
    private static final String PREF_DEVICE_SUBSCRIPTION = "DEVICE_SUBSCRIPTION";

    private SubscriptionUtils() {}

    /**
     * Retrieves current Firebase token from shared preferences
     *
     * @param context
     * @return
     */
    @Nullable
    public static String getToken(Context context) {
        // Returns null, not an empty string, when no token has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_FIREBASE_REG_TOKEN, null);
    }

    /**
     * Saves Firebase token to shared preferences
     *
     * @param newToken
     * @param context
     */
    public static void refreshToken(String newToken, Context context) {
        PreferencesUtils.savePreferences(PREF_FIREBASE_REG_TOKEN, newToken, context);
        // Must come after the save, because the request body reads the token back from
        // preferences. apply() updates the in-memory values at once.
        syncToken(context);
    }

    private static void syncToken(Context context) {
        Config config = ((MyApplication) context.getApplicationContext()).getConfig();
        // Without a session, this registers the token with no channel list and then posts the
        // locally stored channels. With a session, the work is handed to getUserInformation
        // instead.
        if (config.session() == null) {
            subscribeOrUnsubscribe(context, null, true);
            subscribeToLocalChannels(context);
        } else {
            NetworkingUtils.getUserInformation(context, TAG);
        }
    }

    /**
     * Method that sends all default subscribed channels to server
     *
     * @param context
     */
    public static void subscribeToLocalChannels(@NonNull Context context) {
        subscribeToChannels(context, getLocalSubscription(context));
    }

    /**
     * Subscribes to given channel
     *
     * @param context
     * @param channelId
     */
    public static void subscribeToChannel(@NonNull Context context, int channelId) {
        subscribeToChannels(context, Sets.newHashSet(channelId));
    }

    /**
     * Unsubscribes from given channel
     *
     * @param context
     * @param channelId
     */
    public static void unsubscribeFromChannel(@NonNull Context context, int channelId) {
        unsubscribeFromChannels(context, Sets.newHashSet(channelId));
    }

    /**
     * Subscribes to given channels
     *
     * @param context
     * @param channels
     */
    private static void subscribeToChannels(@NonNull Context context, Set<Integer> channels) {
        subscribeOrUnsubscribe(context, channels, true);
    }

    /**
     * Unsubscribes to given channels
     *
     * @param context
     * @param channels
     */
    private static void unsubscribeFromChannels(@NonNull Context context, Set<Integer> channels) {
        subscribeOrUnsubscribe(context, channels, false);
    }

    /**
     * Does subscribe or unsubscribe to given channels given by param.
     *
     * @param context
     * @param channels
     * @param subscribe
     */
    private static void subscribeOrUnsubscribe(@NonNull final Context context, final Set<Integer> channels, final boolean subscribe) {
        JSONObject jsonBody = new JSONObject();
        // A null channel set leaves jsonArray null. JSONObject.put with a null value removes the
        // key, so "events" is left out of the body. A null token likewise leaves out
        // "registrationToken".
        JSONArray jsonArray = null;

        if (channels != null) {
            jsonArray = new JSONArray();
            for (int id : channels) {
                jsonArray.put(id);
            }
        }
        try {
            jsonBody.put("registrationToken", getToken(context));
            jsonBody.put("events", jsonArray);
        } catch (JSONException e) {
            // The failure is only logged, and the request is still sent with whatever was put.
            Log.wtf(TAG, e.getLocalizedMessage());
        }

        JsonObjectRequest request = new JsonObjectRequestWithSession(Request.Method.POST,
                "https://club.example/api/" + (subscribe ? "v2/pushes/" : "v2/pushes/unsubscribe"),
                jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Success is only logged, and no event is posted.
                        Log.d(TAG, "onResponse() called with: response = [" + response + "]");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Carries the requested channels (possibly null) and the direction, so
                        // listeners can tell which change failed.
                        EventBus.getDefault().post(new SubscriptionFailedEvent(BaseEvent.Result.ERROR, channels, subscribe));
                    }
                }, context);

        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Saves new subscription setting, either to user or to shared preferences when there is no session
     *
     * @param context
     * @param channels
     */
    public static void setLocalSubscription(@NonNull Context context, Set<Integer> channels) {
        // Where the setting is stored depends on the session: preferences when there is none, the
        // user object otherwise. The two stores are never merged.
        Config config = ((MyApplication) context.getApplicationContext()).getConfig();

        if (config.session() == null) {
            PreferencesUtils.savePreferences(PREF_DEVICE_SUBSCRIPTION, channels, context);
        } else {
            // Replaces the user's set with the given one, then passes the user to refreshUser.
            config.user().subscribedPushes = channels;
            config.refreshUser(config.user());
        }
    }

    /**
     * Returns current saved subscription settings, either from user or from shared preferences.
     *
     * @param context
     * @return
     */
    public static Set<Integer> getLocalSubscription(@NonNull Context context) {
        Set<Integer> channels;
        Config config = ((MyApplication) context.getApplicationContext()).getConfig();

        if (config.session() == null) {
            channels = PreferencesUtils.getIntSet(PREF_DEVICE_SUBSCRIPTION, context);
        } else {
            channels = config.user().subscribedPushes;
        }

        // Never returns null. A missing value yields a new empty HashSet.
        if (channels == null) {
            channels = new HashSet<>();
        }
        return channels;
    }
}
