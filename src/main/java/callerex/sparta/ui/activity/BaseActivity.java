/*
 * Base for the app's screens, adding a dismissible advert banner, a shared loading dialog and
 * reactions to session and subscription events. Two app broadcasts drive the banner, and they are
 * caught only while the screen is resumed. A static flag carries the shown state across
 * activities, so the next screen to resume shows a banner again. The EventBus registration spans
 * onStart to onStop.
 */
package callerex.sparta.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Random;
import java.util.Set;

import callerex.sparta.Config;
import callerex.sparta.MyApplication;
import callerex.sparta.R;
import callerex.sparta.db.Banner;
import callerex.sparta.db.User;
import callerex.sparta.event.SessionExpiredEvent;
import callerex.sparta.event.SubscriptionFailedEvent;
import callerex.sparta.tool.PicassoCache;
import callerex.sparta.tool.SubscriptionUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one value is shared by every activity. It survives a screen change and makes
     * onResume reload a banner.
     */
    private static boolean isBannerVisible = false;

    /**
     * Created on first use and reused afterwards.
     */
    private ProgressDialog mProgressDialog;

    private BroadcastReceiver mShowBannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Verify that view to show have already inflated
            if(findViewById(R.id.banner_image) != null && findViewById(R.id.banner_close) != null) {
                // A new click listener is set on each show broadcast. The click hides both views
                // and clears the flag, so later screens stop showing the banner.
                findViewById(R.id.banner_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        findViewById(R.id.banner_image).setVisibility(View.GONE);
                        findViewById(R.id.banner_close).setVisibility(View.GONE);
                        isBannerVisible = false;
                    }
                });
            }
            // Set even when this layout lacks the banner views, so a later screen that has them
            // shows the banner on resume.
            isBannerVisible = true;
            showBanner();
        }
    };

    private BroadcastReceiver mHideBannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A layout without the banner views has nothing to hide.
            if(findViewById(R.id.banner_image) != null && findViewById(R.id.banner_close) != null) {
                findViewById(R.id.banner_image).setVisibility(View.GONE);
                findViewById(R.id.banner_close).setVisibility(View.GONE);
            }
            // Cleared whatever the layout, so no screen reloads the banner on resume.
            isBannerVisible = false;
        }
    };

    /**
     * The views are shown only after Picasso loads the image. A failed load, or a layout without
     * the banner views, leaves the banner hidden.
     */
    private void showBanner() {
        List<Banner> banners = Banner.getBanners();
        if(banners != null && !banners.isEmpty() && findViewById(R.id.banner_image) != null
                && findViewById(R.id.banner_close) != null) {
            // Picks one stored banner at random. The guard above ensures the list is not empty,
            // which nextInt needs.
            PicassoCache.getPicassoInstance(this).load(banners.get(getRandomBannerIndex(
                    0, banners.size())).getBannerUrl()).into(((ImageView)
                    findViewById(R.id.banner_image)), new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    findViewById(R.id.banner_image).setVisibility(View.VISIBLE);
                    findViewById(R.id.banner_close).setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    // Do nothing
                }
            });
        }
    }

    private int getRandomBannerIndex(int min, int max) {
        Random r = new Random();
        // Uniform from min inclusive to max exclusive: with 0 and 3 it returns 0, 1 or 2. If max
        // equals min, nextInt throws.
        return r.nextInt(max - min) + min;
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.dialog_content_loading));
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A broadcast sent while this screen is paused is missed, but a flag set by another screen
        // is still honoured on resume.
        registerReceiver(mShowBannerReceiver, new IntentFilter(
                "callerex.sparta.broadcast.SHOW_BANNER"));
        registerReceiver(mHideBannerReceiver, new IntentFilter(
                "callerex.sparta.broadcast.HIDE_BANNER"));
        if(isBannerVisible) {
            showBanner();
        }
    }

    @Override
    protected void onPause() {
        // Must pair with the registrations in onResume, because unregistering a receiver that is
        // not registered throws.
        unregisterReceiver(mShowBannerReceiver);
        unregisterReceiver(mHideBannerReceiver);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(SessionExpiredEvent event) {
        // Sends the user to login, clears the stored user and resubscribes to the locally kept
        // channels.
        LoginActivity.startActivity(this);
        ((MyApplication) getApplicationContext()).getConfig().refreshUser(null);
        SubscriptionUtils.subscribeToLocalChannels(this);
    }

    @Subscribe
    public void onEventMainThread(SubscriptionFailedEvent event) {
        // Rolls the local channel set back after a failed change: a failed subscribe removes the
        // channels, and a failed unsubscribe restores them. For example, with {1, 3} and a failed
        // subscribe to [3], {1} is stored.
        Set<Integer> channels = SubscriptionUtils.getLocalSubscription(this);
        if(event.subscribe) {
            channels.removeAll(event.channels);
        } else {
            channels.addAll(event.channels);
        }
        SubscriptionUtils.setLocalSubscription(this, channels);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive the activity's window.
        hideProgressDialog();
    }

    protected User user() {
        return config().user();
    }

    /**
     * Reads the Config held by MyApplication; user() goes through it.
     */
    protected Config config() {
        return ((MyApplication) getApplication()).getConfig();
    }
}
