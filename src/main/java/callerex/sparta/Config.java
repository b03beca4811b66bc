package callerex.sparta;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import callerex.sparta.db.User;
import callerex.sparta.event.UserChangedEvent;

/**
 * The signed-in user, kept as JSON in the default shared preferences. Signed out, user() is an empty
 * User, so session() is null.
 */
public class Config {

    private static final String PREF_USER = "CONFIG_USER";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();
    private User mUser;

    public Config(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = mPreferences.getString(PREF_USER, null);
        mUser = json == null ? new User() : mGson.fromJson(json, User.class);
    }

    public User user() {
        return mUser;
    }

    public String session() {
        return mUser.sessionKey;
    }

    public boolean loggedIn() {
        return session() != null;
    }

    /**
     * Stores the user (null signs out) and posts UserChangedEvent.
     */
    public void refreshUser(User user) {
        mUser = user != null ? user : new User();
        mPreferences.edit().putString(PREF_USER, user != null ? mGson.toJson(user) : null).apply();
        EventBus.getDefault().post(new UserChangedEvent(mUser));
    }
}
