/*
 * Runs loadMatches through Volley against a JDK HttpServer rather than the shared test server. The
 * server answers every request with the fixed LEAGUES body and a status the test can change. It
 * records each request URI, and the test registers itself on EventBus so onEvent collects
 * MatchesFetchedEvent. @Before wires the server, the property and the registration, and @After
 * undoes all three.
 */
package callerex.sparta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import callerex.sparta.db.Cup;
import callerex.sparta.db.Match;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.MatchesFetchedEvent;
import callerex.sparta.tool.DataUpdateUtils;
import callerex.sparta.tool.NetworkingUtils;

/** loadMatches through Volley, sent to a local server by the sparta.server setting. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    /**
     * One league, id 1, holding match 100 of season 3. currentTime 500 is the value the success
     * test expects to be stored as the last update.
     */
    private static final String LEAGUES = "{\"currentTime\":500,\"currentSeason\":{\"id\":3,\"name\":\"2015/2016\"},"
            + "\"leagues\":[{\"id\":1,\"name\":\"Liga\",\"matches\":[{\"id\":100,\"home\":\"Sparta\",\"deleted\":false,"
            + "\"dateTime\":\"2015-08-01T18:00:00+0200\",\"season\":{\"id\":3,\"name\":\"2015/2016\"}}]}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<MatchesFetchedEvent> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    /**
     * The status is read on every request, so a test can change it before the call to simulate a
     * server error.
     */
    private int status = 200;

    public void onEvent(MatchesFetchedEvent event) {
        events.add(event);
    }

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every path gets the same body. Only the path and query are recorded.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = LEAGUES.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("sparta.server", "http://localhost:" + server.getAddress().getPort());
        // Registering lets onEvent receive events. Unregistering in stop keeps later tests from
        // adding to this list.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("sparta.server");
        server.stop(0);
    }

    /**
     * Waits up to 500 rounds of 10 ms, about five seconds, and idles the main looper each round so
     * posted event deliveries run. On timeout it returns quietly, and the following events.get(0)
     * then fails.
     */
    private void awaitEvent() throws InterruptedException {
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadMatchesStoresLeaguesAndPostsEvent() throws Exception {
        NetworkingUtils.loadMatches(context, "test");
        awaitEvent();

        // No update has been stored yet, so the first request asks for latestUpdate=0.
        assertEquals("/api/v3/matches?latestUpdate=0", requests.get(0));
        assertEquals(BaseEvent.Result.SUCCESS, events.get(0).getResult());
        List<Match> matches = Cup.getCupById(1).getMatches();
        assertEquals(1, matches.size());
        assertEquals(Long.valueOf(3), matches.get(0).season.seasonId);
        assertEquals(500, DataUpdateUtils.getLastUpdate(context, "MATCHES_LAST_UPDATE"));
    }

    @Test
    public void loadMatchesPostsErrorEvent() throws Exception {
        // The same body sent with status 500 must give an ERROR event and store no cups.
        status = 500;
        NetworkingUtils.loadMatches(context, "test");
        awaitEvent();

        assertEquals(BaseEvent.Result.ERROR, events.get(0).getResult());
        assertTrue(Cup.getCups().isEmpty());
    }
}
