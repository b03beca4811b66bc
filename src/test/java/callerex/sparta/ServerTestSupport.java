package callerex.sparta;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import sparta.standin.StandInServer;

/** Shared by the tests: one stand-in server per JVM behind sparta.server, and waiting for replies. */
public final class ServerTestSupport {

    private static StandInServer server;

    private ServerTestSupport() {
    }

    /** Starts the stand-in server on a free port (once) and points the app at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("sparta.server", server.url());
        return server;
    }

    /** Runs the main looper until done() holds; fails after 10 s. */
    public static void until(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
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
