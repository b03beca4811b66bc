/*
 * Each test runs one NetworkingUtils call, or YoutubeAsyncTask, against the server from
 * ServerTestSupport and then inspects the event or the stored rows. await runs the action and
 * returns the first event of the given class, while until polls a condition. The counts and ids
 * asserted here, such as two magazines, three articles or five players, come from that server's
 * data set. Some requests need a session, which signIn obtains from the server and stores in the
 * app's Config before the call.
 */
package callerex.sparta;

import static callerex.sparta.ServerTestSupport.await;
import static callerex.sparta.ServerTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callerex.sparta.db.Banner;
import callerex.sparta.db.Cup;
import callerex.sparta.db.Magazine;
import callerex.sparta.db.Match;
import callerex.sparta.db.Player;
import callerex.sparta.db.PurchasedMagazine;
import callerex.sparta.db.Season;
import callerex.sparta.db.User;
import callerex.sparta.event.ArticlesFetchedEvent;
import callerex.sparta.event.BaseEvent.Result;
import callerex.sparta.event.FacebookPostsFetchedEvent;
import callerex.sparta.event.MagazinePurchaseCheckedEvent;
import callerex.sparta.event.MagazinesFetchedEvent;
import callerex.sparta.event.MatchesFetchedEvent;
import callerex.sparta.event.NewsFetchedEvent;
import callerex.sparta.event.PlayersFetchedEvent;
import callerex.sparta.event.SessionExpiredEvent;
import callerex.sparta.event.StatsFetchedEvent;
import callerex.sparta.event.StreamActivityChangedEvent;
import callerex.sparta.event.UserChangedEvent;
import callerex.sparta.event.VideoStreamsFetchedEvent;
import callerex.sparta.event.YoutubeVideosFetchedEvent;
import callerex.sparta.net.task.YoutubeAsyncTask;
import callerex.sparta.tool.DateUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.PreferencesUtils;

/** NetworkingUtils' requests and the YouTube task against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingUtilsTest {

    private static final String TAG = "test";

    @Rule
    public final ServerTestSupport server = new ServerTestSupport();

    /**
     * The application is MyApplication, whose Config holds the user and session that requests
     * send.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * The server issues a session key for these credentials. Storing a user with that key makes
     * the later requests authenticated.
     */
    private void signIn(String email, String password) {
        User user = new User();
        user.sessionKey = server.get().signIn(email, password);
        app.getConfig().refreshUser(user);
    }

    /**
     * The magazine is not saved. It carries only the id the request needs.
     */
    private static Magazine magazine(String id) {
        Magazine magazine = new Magazine();
        magazine.setMagazineId(id);
        return magazine;
    }

    @Test
    public void magazinesIncrementallyThenArticlesAfterLastReply() throws Exception {
        // The first load returns the server's two magazines, and the test expects m2 to be listed
        // first.
        MagazinesFetchedEvent first = await(MagazinesFetchedEvent.class, () -> NetworkingUtils.loadMagazines(app, TAG));
        assertEquals(2, first.magazines.size());
        assertEquals("m2", Magazine.getMagazines().get(0).getMagazineId());
        // A second load asks only for changes since the first reply, so it comes back empty.
        assertTrue(await(MagazinesFetchedEvent.class, () -> NetworkingUtils.loadMagazines(app, TAG)).magazines.isEmpty());

        Magazine m1 = Magazine.getMagazineById("m1");
        // Articles are fetched after magazines are stored, so they attach to the stored m1, three
        // of them.
        ArticlesFetchedEvent articles = await(ArticlesFetchedEvent.class, () -> NetworkingUtils.loadArticles(app, TAG, m1));
        assertEquals(3, articles.articles.size());
        assertEquals(3, m1.getArticles().size());
    }

    @Test
    public void purchaseCheckPurchaseAndSyncFlags() throws Exception {
        signIn("petra@club.example.com", "letna2026");
        // Before any purchase the server reports m1 as not bought.
        assertFalse(await(MagazinePurchaseCheckedEvent.class,
                () -> NetworkingUtils.checkPurchasedMagazine(app, TAG, magazine("m1"))).purchased);
        NetworkingUtils.purchaseMagazine(app, TAG, magazine("m1"));
        // A purchase made online is stored as already synced, so nothing is left pending.
        until(() -> new Select().from(PurchasedMagazine.class).exists());
        assertTrue(PurchasedMagazine.getUnSynchronizedMagazines().isEmpty());
        assertTrue(await(MagazinePurchaseCheckedEvent.class,
                () -> NetworkingUtils.checkPurchasedMagazine(app, TAG, magazine("m1"))).purchased);

        // a purchase the server cannot take (unknown magazine) stays unsynchronized
        PurchasedMagazine.buyMagazine(magazine("m3"), false);
        // m3 is accepted by the server during sync. x9 is refused and stays pending.
        PurchasedMagazine.buyMagazine(magazine("x9"), false);
        NetworkingUtils.synchronizeMagazines(app, TAG);
        until(() -> PurchasedMagazine.getUnSynchronizedMagazines().size() == 1);
        assertEquals("x9", PurchasedMagazine.getUnSynchronizedMagazines().get(0).getMagazineId());

        PurchasedMagazine.deletePurchasedMagazines();
        NetworkingUtils.loadPurchasedMagazines(app, TAG);
        // After the local rows are wiped, the server's list rebuilds them. That list is two
        // magazines, m1 and m3.
        until(() -> new Select().from(PurchasedMagazine.class).execute().size() == 2);
    }

    @Test
    public void bannersReloadedWhenUpdatesSayTrue() throws Exception {
        // A banner the server no longer lists. After the reload exactly the server's three banners
        // remain, so this stale row is gone.
        Banner stale = new Banner();
        stale.bannerId = "old";
        stale.save();
        NetworkingUtils.checkNewBanners(app, TAG);
        until(() -> Banner.getBanners().size() == 3);
        assertEquals("b1", Banner.getBanners().get(0).bannerId);
    }

    @Test
    public void playersWithDeletionsAndStats() throws Exception {
        Player gone = new Player();
        gone.playerId = 9L;
        gone.save();
        // Player 9 is not in the server's team, so loading the team deletes it and leaves five
        // players.
        await(PlayersFetchedEvent.class, () -> NetworkingUtils.loadTeam(app, TAG));
        assertEquals(5, Player.getPlayers().size());
        assertNull(Player.getPlayerById(9L));

        await(StatsFetchedEvent.class, () -> NetworkingUtils.loadStats(app, TAG));
        // Stats are attached to the stored players, four entries for player 1.
        assertEquals(4, Player.getPlayerById(1L).getStats().size());
    }

    @Test
    public void newsPagedByLatestDate() throws Exception {
        // latest with no value asks for the newest page, which has three items.
        NewsFetchedEvent page = await(NewsFetchedEvent.class, () -> NetworkingUtils.loadNews(app, TAG, "v1/news/wrapped?latest"));
        assertEquals(3, page.news.size());
        // The next page is requested with the ISO date of the last, oldest item, and it starts
        // with n4.
        String older = "v1/news/wrapped?latest=" + DateUtils.getIsoDate(page.news.get(2).date);
        assertEquals("n4", await(NewsFetchedEvent.class, () -> NetworkingUtils.loadNews(app, TAG, older)).news.get(0).newsId);
    }

    @Test
    public void facebookPageAndNextToken() throws Exception {
        FacebookPostsFetchedEvent first = await(FacebookPostsFetchedEvent.class,
                () -> NetworkingUtils.loadFacebookPosts(app, TAG, true, ""));
        assertEquals(3, first.facebookPosts.size());
        FacebookPostsFetchedEvent next = await(FacebookPostsFetchedEvent.class,
                () -> NetworkingUtils.loadFacebookPosts(app, TAG, false, first.nextPage));
        assertEquals("93034532067_4", next.facebookPosts.get(0).postId);
        assertNull(next.nextPage);
        // a feed with no posts comes without paging
        server.get().data().add("facebook", new com.google.gson.JsonArray());
        assertTrue(await(FacebookPostsFetchedEvent.class, () -> NetworkingUtils.loadFacebookPosts(app, TAG, true, "")).facebookPosts.isEmpty());
    }

    @Test
    public void noServerMeansNoNetwork() throws Exception {
        // Nothing listens on port 1, so the connection fails, and both requests report NO_NETWORK
        // rather than ERROR.
        System.setProperty("sparta.server", "http://localhost:1");
        assertEquals(Result.NO_NETWORK, await(NewsFetchedEvent.class,
                () -> NetworkingUtils.loadNews(app, TAG, "v1/news/wrapped?latest")).getResult());
        assertEquals(Result.NO_NETWORK, await(FacebookPostsFetchedEvent.class,
                () -> NetworkingUtils.loadFacebookPosts(app, TAG, true, "")).getResult());
    }

    @Test
    public void matchesStoredUnderCupsAndOldSeasonCleared() throws Exception {
        // The stored current season has the same name as the season of the existing match. The
        // server's reply names a different season, so the old match is deleted before the new
        // matches are stored under cups 1 and 2.
        PreferencesUtils.savePreferences("CURRENT_SEASON", "2025/2026", app);
        Season old = new Season();
        old.seasonId = 26L;
        old.name = "2025/2026";
        old.save();
        Match oldMatch = new Match();
        oldMatch.matchId = 1L;
        oldMatch.season = old;
        oldMatch.save();
        await(MatchesFetchedEvent.class, () -> NetworkingUtils.loadMatches(app, TAG));
        assertNull(Match.getMatchById(1L));
        assertEquals(3, Cup.getCupById(1).getMatches().size());
        assertEquals(2, Cup.getCupById(2).getMatches().size());
    }

    @Test
    public void userInformationReplacesUser() throws Exception {
        signIn("petra@club.example.com", "letna2026");
        // The reply replaces the whole stored user, including the season ticket number.
        await(UserChangedEvent.class, () -> NetworkingUtils.getUserInformation(app, TAG));
        assertEquals("Petra", app.getConfig().user().name);
        assertEquals("1002", app.getConfig().user().seasonTicket.number);
    }

    @Test
    public void activeStreamAndVideoStreams() throws Exception {
        // The active stream needs no session. The video list does, so the test signs in first.
        assertEquals("m2", await(StreamActivityChangedEvent.class, () -> NetworkingUtils.getActiveStream(app, TAG)).magazineId);
        signIn("fan@club.example.com", "heslo123");
        VideoStreamsFetchedEvent streams = await(VideoStreamsFetchedEvent.class,
                () -> NetworkingUtils.getAvailableStreamVideos(app, TAG));
        assertEquals(3, streams.videoStreams.size());
        // The reply also lists the ids of deleted streams, here only 7.
        assertArrayEquals(new long[]{7}, streams.deleted);
    }

    @Test
    public void logoutEndsSessionAndClearsPurchases() throws Exception {
        signIn("fan@club.example.com", "heslo123");
        User user = app.getConfig().user();
        PurchasedMagazine.buyMagazine(magazine("m1"), true);
        // Logout first syncs the synced purchase. It then clears the session and all local
        // purchases and posts UserChangedEvent.
        await(UserChangedEvent.class, () -> NetworkingUtils.synchronizeMagazinesAndLogout(app, TAG));
        assertNull(app.getConfig().session());
        assertFalse(new Select().from(PurchasedMagazine.class).exists());
        // The old user's key is restored, but the server has ended that session, so the next
        // authenticated request forces a logout.
        app.getConfig().refreshUser(user);
        await(SessionExpiredEvent.class, () -> NetworkingUtils.loadPurchasedMagazines(app, TAG));
    }

    @Test
    public void unknownSessionForcesLogout() throws Exception {
        // A key the server never issued gets the same forced logout.
        User user = new User();
        user.sessionKey = "expired";
        app.getConfig().refreshUser(user);
        await(SessionExpiredEvent.class, () -> NetworkingUtils.loadPurchasedMagazines(app, TAG));
    }

    @Test
    public void youtubeUploadsPagedByToken() throws Exception {
        // A null token with true asks for the first page of uploads, three videos. Its nextPage
        // token then fetches the last page, which starts at vid00004.
        YoutubeVideosFetchedEvent first = await(YoutubeVideosFetchedEvent.class, () -> new YoutubeAsyncTask(app, null).execute(true));
        assertEquals(3, first.videos.size());
        YoutubeVideosFetchedEvent next = await(YoutubeVideosFetchedEvent.class,
                () -> new YoutubeAsyncTask(app, first.nextPage).execute(false));
        assertEquals("vid00004", next.videos.get(0).videoId);
        assertNull(next.nextPage);
    }
}
