/*
 * Tests the preference, subscription and video-stream helpers against the Robolectric application.
 * The test instance sits on the default EventBus from @Before to @After, so
 * StreamActivityChangedEvent and UserChangedEvent posts are appended to events in order. The
 * assertions then count and inspect those events, together with what the helpers store in
 * preferences.
 */
package callerex.sparta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.common.collect.Sets;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import callerex.sparta.db.User;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.StreamActivityChangedEvent;
import callerex.sparta.event.UserChangedEvent;
import callerex.sparta.tool.PreferencesUtils;
import callerex.sparta.tool.SubscriptionUtils;
import callerex.sparta.tool.VideoStreamUtils;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so the list starts empty and holds only that
     * test's posts.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    /**
     * EventBus finds these by the onEvent name and parameter type, so only these two event types
     * are recorded.
     */
    public void onEvent(StreamActivityChangedEvent event) {
        events.add(event);
    }

    public void onEvent(UserChangedEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * Without this the instance would stay on the static default bus and collect events from later
     * tests.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void preferencesEncodeIntListsAsCommaText() {
        // Saving {3, 7} stores the text "3,7," with a trailing comma, and getIntArray parses that
        // back into the same array.
        PreferencesUtils.savePreferences("list", new Integer[]{3, 7}, context);
        assertEquals("3,7,", PreferencesUtils.getString("list", context));
        assertArrayEquals(new Integer[]{3, 7}, PreferencesUtils.getIntArray("list", context));
        PreferencesUtils.savePreferences("set", Sets.newHashSet(5), context);
        assertEquals(Sets.newHashSet(5), PreferencesUtils.getIntSet("set", context));
        // A missing key yields an empty array from getIntArray and -1 from getInt, not null or an
        // exception.
        assertEquals(0, PreferencesUtils.getIntArray("missing", context).length);
        assertEquals(-1, PreferencesUtils.getInt("missing", context));
        PreferencesUtils.clearPreference("list", context);
        assertFalse(PreferencesUtils.exists(context, "list"));
    }

    @Test
    public void subscriptionIsKeptOnDeviceWithoutSessionAndOnUserWithOne() {
        // Without a session the subscription lives under the device key DEVICE_SUBSCRIPTION, and
        // changing it posts nothing (checked below).
        assertTrue(SubscriptionUtils.getLocalSubscription(context).isEmpty());
        SubscriptionUtils.setLocalSubscription(context, Sets.newHashSet(1, 2));
        assertEquals(Sets.newHashSet(1, 2), PreferencesUtils.getIntSet("DEVICE_SUBSCRIPTION", context));
        assertTrue(events.isEmpty());

        Config config = ((MyApplication) context).getConfig();
        User user = new User();
        user.sessionKey = "s1";
        // Once the user has a session key, getLocalSubscription reads the user's subscribedPushes,
        // which start empty, instead of the device set.
        config.refreshUser(user);
        assertTrue(SubscriptionUtils.getLocalSubscription(context).isEmpty());
        SubscriptionUtils.setLocalSubscription(context, Sets.newHashSet(4));
        assertEquals(Sets.newHashSet(4), config.user().subscribedPushes);
        // With a session the change goes through the user, so refreshUser and the set together
        // leave two events, unlike the device-only case.
        assertEquals(2, events.size());
        // the device set is untouched and comes back after sign-out; the stored user survives a restart
        assertEquals(Sets.newHashSet(4), new Config(context).user().subscribedPushes);
        config.refreshUser(null);
        assertFalse(config.loggedIn());
        assertEquals(Sets.newHashSet(1, 2), SubscriptionUtils.getLocalSubscription(context));
    }

    @Test
    public void streamMagazineIdPostsOnlyOnChange() {
        VideoStreamUtils.setStreamMagazineId(context, "7");
        // Setting the same id again posts nothing, and clearing it posts once more, which makes
        // two events in all.
        VideoStreamUtils.setStreamMagazineId(context, "7");
        VideoStreamUtils.setNotificationShown(context);
        assertTrue(VideoStreamUtils.isStreamActive(context));
        VideoStreamUtils.setStreamMagazineId(context, null);

        assertEquals(2, events.size());
        assertEquals("7", ((StreamActivityChangedEvent) events.get(0)).magazineId);
        assertNull(((StreamActivityChangedEvent) events.get(1)).magazineId);
        assertFalse(VideoStreamUtils.isStreamActive(context));
        // Clearing the id also removes the notification-shown flag, so isStreamActive turns false.
        assertFalse(PreferencesUtils.exists(context, VideoStreamUtils.PREF_NOTIFCATION_SHOWN));
    }
}
