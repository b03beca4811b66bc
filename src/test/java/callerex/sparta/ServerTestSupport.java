package callerex.sparta;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import callerex.sparta.net.VolleySingleton;
import sparta.standin.StandInServer;

/**
 * Shared by the tests. As a rule ({@code @Rule public ServerTestSupport server = new ServerTestSupport();}) it
 * starts a fresh stand-in server on a free port for each test and points sparta.server at it; the static
 * helpers run the main looper until Volley's (or a task's) reply has arrived.
 */
public final class ServerTestSupport extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Exception {
        // screens of earlier tests stay registered on the static default bus: each test starts with a fresh bus
        field(EventBus.class, "defaultInstance").set(null, null);
        server = StandInServer.start(0);
        System.setProperty("sparta.server", server.url());
    }

    @Override
    protected void after() {
        try {
            drainVolley();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.clearProperty("sparta.server");
            server.stop();
        }
    }

    /**
     * Cancels the app's Volley requests and waits until they have ended: a request still running would otherwise
     * be sent to the next test's server (sparta.server is read at send time) and answer onto its bus.
     */
    private static void drainVolley() throws Exception {
        Object volley = field(VolleySingleton.class, "sInstance").get(null);
        // a queue of an earlier test's application was drained then, and has been stopped since
        if (volley == null || field(VolleySingleton.class, "mContext").get(volley) != RuntimeEnvironment.getApplication()) return;
        RequestQueue queue = (RequestQueue) field(VolleySingleton.class, "mRequestQueue").get(volley);
        queue.cancelAll((RequestQueue.RequestFilter) request -> true);
        Set<?> current = (Set<?>) field(RequestQueue.class, "mCurrentRequests").get(queue);
        until(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public StandInServer get() {
        return server;
    }

    /**
     * Runs the main looper, moving the clock on with real time (delayed messages, e.g. Picasso's batches, fall due),
     * until done() holds; fails after 10 s.
     */
    public static void until(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Starts the screen of intent, recreates it with its saved state as a rotation does, and returns its fragments. */
    public static List<Fragment> fragmentsAfterRotation(Intent intent) throws Exception {
        Class<? extends FragmentActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        return Robolectric.buildActivity(type, intent).setup().recreate().get().getSupportFragmentManager().getFragments();
    }

    /** Runs action and waits for the first event of the type that it posts. */
    public static <T> T await(Class<T> type, Runnable action) throws Exception {
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            action.run();
            until(() -> catcher.events.stream().anyMatch(type::isInstance));
            return type.cast(catcher.events.stream().filter(type::isInstance).findFirst().get());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    /** Collects every event posted while registered. */
    public static class Catcher {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        public void onEvent(Object event) {
            events.add(event);
        }
    }
}
