/*
 * Covers the news screen's four pages, opened from the main menu: news at 0, YouTube at 1,
 * Facebook at 2 and Instagram at 3. It checks ordering and paging, pull-to-refresh, the tablet
 * header and detail pane, opening items, error toasts and NewsFragment.addNews merging. Every
 * activity goes through open, which records its controller so close can tear them all down after
 * each test. list, tap and show drive the pages' RecyclerViews by forcing layout, and news reads
 * expected values from the server JSON sorted newest first.
 */
package callerex.sparta.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import callerex.sparta.R;
import callerex.sparta.ServerTestSupport;
import callerex.sparta.adapter.NewsPagerAdapter;
import callerex.sparta.db.news.InstagramPost;
import callerex.sparta.db.news.SpartaNews;
import callerex.sparta.event.FacebookPostsFetchedEvent;
import callerex.sparta.event.InstagramPostsFetchedEvent;
import callerex.sparta.ui.activity.FacebookDetailVideoActivity;
import callerex.sparta.ui.activity.MainMenuActivity;
import callerex.sparta.ui.activity.NewsActivity;
import callerex.sparta.ui.activity.NewsDetailActivity;
import callerex.sparta.ui.activity.SocialNetworkDetailActivity;
import callerex.sparta.ui.fragment.news.NewsFragment;

/** News, videos and social feeds from the main menu against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Each test reaches the server and its JSON data through this rule's get().
     */
    @Rule public ServerTestSupport server = new ServerTestSupport();

    /**
     * Filled by open and emptied only by discarding the test instance; close() tears down each
     * entry.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup runs the activity through create, start and resume before it is recorded.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Stopped fragments leave EventBus, so no later test's events reach them. */
    @After
    public void close() {
        // Torn down in the order opened, each through pause, stop and destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private NewsActivity openNews() {
        MainMenuActivity menu = open(MainMenuActivity.class, null);
        menu.findViewById(R.id.menu_news).performClick();
        // The news screen is built from the intent the menu click fired, so it gets the menu's
        // extras.
        return open(NewsActivity.class, shadowOf(menu).getNextStartedActivity());
    }

    /** Moves the news pager to the page and returns its fragment's recycler once it shows n rows. */
    private static RecyclerView list(NewsActivity a, int page, int n) throws Exception {
        ViewPager pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(page);
        RecyclerView list = ((NewsPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recycler);
        // Waits until the adapter holds n rows, which covers pages loaded in several requests.
        ServerTestSupport.until(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** Taps row i and returns the activity intent it started (null if none). */
    private static Intent tap(FragmentActivity a, RecyclerView list, int i) {
        show(list, i).performClick();
        // Returns null on tablets, where a tapped row fills the detail pane instead of starting a
        // screen.
        return shadowOf(a).getNextStartedActivity();
    }

    private static View show(RecyclerView list, int i) {
        // scrollToPosition only requests the scroll; the measure and layout below carry it out.
        list.scrollToPosition(i);
        // A spec of 0 is UNSPECIFIED with size 0, and the fixed 480x800 layout then places the
        // rows so the holder for position i exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String html(View webView) {
        // The data of the last loadDataWithBaseURL call on that web view.
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    /** The given field of the server's news, newest first. */
    private List<String> news(String field) {
        List<JsonObject> all = new ArrayList<>();
        server.get().data().getAsJsonArray("news").forEach(e -> all.add(e.getAsJsonObject()));
        // Sorts the date strings in descending order; this matches time order only because every
        // date uses the same zero-padded year-first form, so "2026-12-15T10:00" sorts above any
        // earlier date.
        all.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
        List<String> values = new ArrayList<>();
        all.forEach(o -> values.add(o.get(field).getAsString()));
        return values;
    }

    /** A drag down over the list; Robolectric's animation runner skips View.onAnimationEnd, so it is called here. */
    private static void pull(SwipeRefreshLayout v) throws Exception {
        // DOWN at y 0, MOVE to 20, MOVE to 400 and UP at 400, all at x 100: a 400 px drag down.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        // The refresh must have begun during the drag.
        assertTrue(v.isRefreshing());
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // onAnimationEnd is called on the layout's second child.
        end.invoke(v.getChildAt(1));
    }

    @Test
    public void newsNewestFirstPagedRefreshedAndOpened() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = list(news, 0, 3);
        // Scrolling far down asks for the next page, which brings the list to 6 rows.
        list.scrollBy(0, 2000);
        list(news, 0, 6);
        List<String> texts = news("text");
        Intent detail = null;
        for (int i = 0; i < 6; i++) {
            detail = tap(news, list, i);
            // Row i carries the text of the server's news at rank i, so the list is newest first
            // across both pages.
            assertEquals(texts.get(i), detail.getStringExtra("NewsDetailActivity.CONTENT"));
        }
        NewsDetailActivity page = open(NewsDetailActivity.class, detail);
        // The detail opened from the last intent, row 5, shows that news text in its web view.
        assertEquals(texts.get(5), html(((ViewGroup) page.findViewById(R.id.news_detail_container)).getChildAt(0)));
        assertEquals(1, ServerTestSupport.fragmentsAfterRotation(detail).size());
        news.findViewById(R.id.button_home).performClick();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());

        // A copy of the first news with a new id and a later date, so after refresh it must lead
        // the list.
        JsonObject n = server.get().data().getAsJsonArray("news").get(0).getAsJsonObject().deepCopy();
        n.addProperty("id", "n0");
        n.addProperty("date", "2026-12-15T10:00");
        server.get().data().getAsJsonArray("news").add(n);
        // Shows row 0 so the list is at the top, where a downward drag starts a refresh.
        show(list, 0);
        // The SwipeRefreshLayout is the list's grandparent.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent().getParent();
        pull(swipe);
        ServerTestSupport.until(() -> !swipe.isRefreshing());
        // After the refresh the list is back to its first page of three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // The new item also heads the cached news.
        assertEquals("n0", SpartaNews.getNews().get(0).newsId);
    }

    @Test
    @Config(qualifiers = "sw600dp-large")
    public void tabletShowsHeaderAndDetailPane() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = list(news, 0, 3);
        View fragment = list.getRootView();
        View header = fragment.findViewById(R.id.header);
        TextView title = (TextView) ((ViewGroup) header).getChildAt(1);
        // The header's title shows the newest news title first.
        ServerTestSupport.until(() -> title.getText().toString().startsWith(news("title").get(0)));
        // The first row is collapsed to zero height while the header shows that news.
        assertEquals(0, list.getChildAt(0).getHeight());
        header.performClick();
        View web = ((ViewGroup) fragment.findViewById(R.id.detail)).getChildAt(0);
        // A header click loads the newest news text into the detail pane.
        assertEquals(news("text").get(0), html(web));
        assertNull(tap(news, list, 2));
        // Tapping row 2 starts nothing and loads that news into the same web view instead.
        assertEquals(news("text").get(2), html(web));
    }

    @Test
    public void youtubePagesByTokenAndOpensWatchUrl() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = list(news, 1, 3);
        list.scrollBy(0, 2000);
        // Scrolling loads the next page, using the server's page token, up to 5 videos.
        list(news, 1, 5);
        Intent watch = tap(news, list, 4);
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The fifth video opens a YouTube watch URL with its id in a view intent.
        assertEquals("https://www.youtube.com/watch?v=vid00005", watch.getDataString());
    }

    @Test
    public void newsWithServerDownToastsNoConnection() throws Exception {
        server.get().stop();
        openNews();
        String expected = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.toast_no_connection);
        // Waits for the no-connection toast raised by the failed fetch.
        ServerTestSupport.until(() -> ShadowToast.showedToast(expected));
    }

    @Test
    public void facebookPostsOpenDetailOrPlayVideo() throws Exception {
        NewsActivity news = openNews();
        assertEquals(4, ((ViewPager) news.findViewById(R.id.pager)).getAdapter().getCount());
        RecyclerView list = list(news, 2, 3);
        Intent post = tap(news, list, 0);
        SocialNetworkDetailActivity detail = open(SocialNetworkDetailActivity.class, post);
        // fragmentsAfterRotation must report exactly one fragment for the detail's intent.
        assertEquals(1, ServerTestSupport.fragmentsAfterRotation(post).size());
        JsonArray posts = server.get().data().getAsJsonArray("facebook");
        assertEquals(posts.get(0).getAsJsonObject().get("message").getAsString(), ((TextView) detail.findViewById(R.id.content)).getText().toString());
        ImageView picture = detail.findViewById(R.id.header_image);
        // Picasso batches results on its own looper after 200 ms of the (paused) clock
        ServerTestSupport.until(() -> {
            // Each check advances the main looper by 250 ms, past Picasso's batching delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return picture.getDrawable() != null;
        });
        String source = posts.get(2).getAsJsonObject().get("source").getAsString();
        assertTrue(source.endsWith("/streams/fb3.mp4"));
        FacebookDetailVideoActivity video = open(FacebookDetailVideoActivity.class, tap(news, list, 2));
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video_player));
        assertEquals(source, player.getVideoURIString());
        // The video screen sets the post's source on the player and starts it.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void instagramListsMedia() throws Exception {
        RecyclerView list = list(openNews(), 3, 3);
        // Instagram media is laid out three to a row.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // executeSingle returns one InstagramPost row from the local table, whose id must match.
        assertEquals("i7", new Select().from(InstagramPost.class).<InstagramPost>executeSingle().instagramPostId);
    }

    @Test
    public void instagramLastPageWithoutCursorListed() throws Exception {
        JsonArray posts = server.get().data().getAsJsonArray("instagram");
        while (posts.size() > 2) posts.remove(2);
        // Both posts are still listed even though no next page is offered.
        list(openNews(), 3, 2);
    }

    @Test
    @Config(qualifiers = "sw600dp-large")
    public void tabletHeadersWithNothingLoadedOpenNothing() throws Exception {
        server.get().stop();
        NewsActivity news = openNews();
        ViewPager pager = news.findViewById(R.id.pager);
        for (int page = 0; page < 2; page++) {
            // Pages 0 and 1 have headers; their clicks, with nothing loaded, start no screen.
            pager.setCurrentItem(page);
            ((NewsPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.header).performClick();
        }
        assertNull(shadowOf(news).getNextStartedActivity());
    }

    @Test
    public void feedErrorToastsOnlyOnShownPage() throws Exception {
        server.get().stop();
        ServerTestSupport.Catcher events = new ServerTestSupport.Catcher();
        EventBus.getDefault().register(events);
        NewsActivity news = openNews();
        // The first toast comes from the news page that is shown.
        ServerTestSupport.until(() -> ShadowToast.shownToastCount() == 1);
        // the Facebook page (2) is created hidden beside the shown Instagram page (3); both fail
        ((ViewPager) news.findViewById(R.id.pager)).setCurrentItem(3);
        ServerTestSupport.until(() -> events.events.stream().anyMatch(e -> e instanceof FacebookPostsFetchedEvent)
                && events.events.stream().anyMatch(e -> e instanceof InstagramPostsFetchedEvent));
        // Both feeds fail, yet only the shown page adds a toast, for two in all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static SpartaNews item(String id, long time) {
        // A minimal item: only the id and the date in epoch milliseconds are set.
        SpartaNews n = new SpartaNews();
        n.newsId = id;
        n.date = new Date(time);
        return n;
    }

    @Test
    public void repeatDroppedNewerReplacesCacheOlderAppended() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = list(news, 0, 3);
        NewsFragment fragment = (NewsFragment) news.getSupportFragmentManager().getFragments().get(0);
        String first = SpartaNews.getNews().get(0).newsId;
        fragment.addNews(Arrays.asList(item(first, 0), item("x", 0)));
        // The batch repeats the first cached id, and the list stays at three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        fragment.addNews(Arrays.asList(item("new", 4102444800000L)));
        // An item dated after the cached news replaces the list, leaving one row.
        assertEquals(1, list.getAdapter().getItemCount());
        fragment.addNews(Arrays.asList(item("old", 0)));
        // An older item is appended below it, giving two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        // The appended item is not cached; the cache still holds only the newer one.
        assertEquals(1, SpartaNews.getNews().size());
        assertEquals("new", SpartaNews.getNews().get(0).newsId);
    }
}
