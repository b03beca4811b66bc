package callerex.sparta;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.mobsandgeeks.saripaar.Validator;

import callerex.sparta.tool.PicassoCache;
import callerex.sparta.tool.validation.MinValue;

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
        // Saripaar checks only the annotations it knows: the password form's own MinValue rule.
        Validator.registerAnnotation(MinValue.class);
        // Built now so that Picasso.with() also returns this instance.
        PicassoCache.getPicassoInstance(this);
    }

    public Config getConfig() {
        return mConfig;
    }
}
