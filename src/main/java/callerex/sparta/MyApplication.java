package callerex.sparta;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

import callerex.sparta.tool.PicassoCache;

/**
 * Opens the database and holds the app-wide Config.
 */
public class MyApplication extends Application {

    private Config mConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        mConfig = new Config(this);
        // Built now so that Picasso.with() also returns this instance.
        PicassoCache.getPicassoInstance(this);
    }

    public Config getConfig() {
        return mConfig;
    }
}
