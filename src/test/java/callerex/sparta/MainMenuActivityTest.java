/*
 * Drives MainMenuActivity against the server that ServerTestSupport runs for each test. Three
 * behaviours are covered: the menu entries the server sends, banners that are loaded on a click
 * and shown or hidden by broadcasts, and the stream notification that depends on the wifi name.
 * until keeps polling while background replies are delivered, so the assertions after it see the
 * applied state.
 */
package callerex.sparta;

import static callerex.sparta.ServerTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import callerex.sparta.db.Banner;
import callerex.sparta.tool.PreferencesUtils;
import callerex.sparta.ui.activity.LiveActivity;
import callerex.sparta.ui.activity.MainMenuActivity;
import callerex.sparta.ui.activity.SettingsActivity;

/** The main menu from the program's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * The rule supplies the server for the test, and server.get().data() changes what it answers.
     */
    @Rule
    public final ServerTestSupport server = new ServerTestSupport();

    @Test
    public void menuComesFromServerAndButtonsOpenTheirScreens() throws Exception {
        // The menus entry is replaced before the activity is built, so the first menu fetch
        // already returns this two-item list.
        server.get().data().add("menus", new com.google.gson.Gson().toJsonTree(new int[]{3, 0}));
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        View live = activity.findViewById(R.id.menu_live);
        // the default menu has news but no live entry; the server's list has live and the cups only
        until(() -> activity.findViewById(R.id.menu_news).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, live.getVisibility());
        // The applied menu is also saved to preferences, two entries long, the same as the list
        // that was sent.
        assertEquals(2, PreferencesUtils.getIntArray("active_menu", activity).length);

        live.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the settings
        // intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        activity.findViewById(R.id.button_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clickLoadsNewBannersAndBroadcastsShowAndHideThem() throws Exception {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        View banner = activity.findViewById(R.id.banner_image);
        assertEquals(View.GONE, banner.getVisibility());

        // The test relies on this click to start a banner fetch, then waits until banners are
        // stored.
        activity.findViewById(R.id.menu_news).performClick();
        until(() -> !Banner.getBanners().isEmpty());
        activity.sendBroadcast(new Intent("callerex.sparta.broadcast.SHOW_BANNER"));
        until(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_close).getVisibility());

        activity.sendBroadcast(new Intent("callerex.sparta.broadcast.HIDE_BANNER"));
        // Idling the main looper runs the receiver before the visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void activeStreamNotifiesOnlyOnTheStreamWifi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // After the first start the stream is active, but with no wifi connection no notification
        // with id 0 is posted.
        until(() -> callerex.sparta.tool.VideoStreamUtils.isStreamActive(context));
        assertNull(shadowOf(notifications).getNotification(0));
        controller.pause().stop();

        // WifiInfo has no public constructor, so the shadow's factory creates one, and its SSID is
        // set to the stream network's name.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("SPARTA");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The default preferences are cleared before resuming, so the second start does not see
        // values written during the first.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        controller.start().resume();
        until(() -> shadowOf(notifications).getNotification(0) != null);
        // The notification has to carry a tap target, not just appear.
        assertNotNull(shadowOf(notifications).getNotification(0).contentIntent);
    }
}
