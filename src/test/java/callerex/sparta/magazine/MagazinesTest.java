/*
 * Drives the magazine screens from the main menu against the server held by the ServerTestSupport
 * rule: sign-in prompts, recorded purchases, article order in the grid and pager, season-ticket
 * access, error toasts, the stream header and Magazine.isAccessible. Tests chain the helpers:
 * signIn first where needed, magazines to open the list through the menu, then next for each
 * screen started, which builds it from the intent the previous screen fired. Server data is edited
 * in place through server.get().data() before or between steps, and purchases reads a user's
 * recorded purchases back from it.
 */
package callerex.sparta.magazine;

import static callerex.sparta.ServerTestSupport.await;
import static callerex.sparta.ServerTestSupport.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import callerex.sparta.MyApplication;
import callerex.sparta.R;
import callerex.sparta.ServerTestSupport;
import callerex.sparta.databinding.ItemArticleBinding;
import callerex.sparta.db.Magazine;
import callerex.sparta.db.PurchasedMagazine;
import callerex.sparta.db.User;
import callerex.sparta.event.MagazinePurchaseCheckedEvent;
import callerex.sparta.event.UserChangedEvent;
import callerex.sparta.model.SeasonTicket;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.ui.activity.*;

/** Magazines and magazine reading from the main menu against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1000dp")
public class MagazinesTest {

    /**
     * Each test reaches the server and its JSON data through this rule's get().
     */
    @Rule
    public final ServerTestSupport server = new ServerTestSupport();

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** Signs in on the server and takes the user (with its season ticket) as the app does. */
    private void signIn(String email, String password) throws Exception {
        // The session key from the server is put on a fresh User and handed to the app's config,
        // as a login would.
        User user = new User();
        user.sessionKey = server.get().signIn(email, password);
        app.getConfig().refreshUser(user);
        // Waits for UserChangedEvent while fetching the user's information, so the season ticket
        // is on the user before the test goes on.
        await(UserChangedEvent.class, () -> NetworkingUtils.getUserInformation(app, "t"));
    }

    private JsonArray purchases(int user) {
        // user is a position in the server's users array; the tests read position 0 after the
        // first account acts and position 1 after the season-ticket account.
        return server.get().data().getAsJsonArray("users").get(user).getAsJsonObject().getAsJsonArray("purchases");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // The click may start the next screen later, so this waits; peek leaves the intent queued
        // and getNextStartedActivity then takes it, so a later call sees only newer intents.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras to the new screen; setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Main menu → Magazines, with the server's list shown. */
    private static MagazineActivity magazines() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_magazine).performClick();
        MagazineActivity a = next(menu, MagazineActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        // both magazines laid out under the header of the server's active stream (m2)
        until(() -> list.getChildCount() == 2 && a.findViewById(R.id.button_stream) != null);
        return a;
    }

    private static View row(Activity a, int position) {
        // position is a laid-out child index of the RecyclerView, which equals the adapter
        // position only while the list starts at the top, as it does here.
        return ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(position).findViewById(R.id.magazine_image);
    }

    private static boolean grey(View image) {
        // The image must carry a ColorMatrixColorFilter for the cast below to succeed.
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) image).getColorFilter()).getColorMatrix(m);
        // Entry 1 of the 4x5 matrix is the green weight in the red output; an identity matrix has
        // 0 there, while a desaturating matrix mixes green into red, so a nonzero value means the
        // cover is shown grey.
        return m.getArray()[1] != 0;
    }

    @Test
    public void signedOutLoginThenFreeMagazineRecordedAndOpened() throws Exception {
        MagazineActivity a = magazines();
        // Signed out, both covers are greyed.
        assertTrue(grey(row(a, 0)) && grey(row(a, 1)));
        row(a, 1).performClick();
        assertEquals(a.getString(R.string.toast_login_for_magazine), ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(a, LoginActivity.class);
        ((TextView) login.findViewById(R.id.input_email)).setText("fan@club.example.com");
        ((TextView) login.findViewById(R.id.input_password)).setText("heslo123");
        login.findViewById(R.id.button_login).performClick();
        until(login::isFinishing);
        // Separately built activities do not pass results to each other, so the login's result
        // code is delivered to the magazine screen by hand, which then goes on to open the detail.
        shadowOf(a).receiveResult(new Intent(a, LoginActivity.class), shadowOf(login).getResultCode(), null);
        next(a, MagazineDetailActivity.class);
        // The first account's purchases grow to 2 on the server and the magazine is marked
        // purchased locally.
        until(() -> purchases(0).size() == 2 && Magazine.getMagazineById("m1").isPurchased());
    }

    @Test
    public void purchasedMagazineArticlesGridAndPagerInMagazineOrder() throws Exception {
        // six articles, so their replies come in another order than the magazine's
        String[] ids = {"a4", "a5", "a1", "a2", "a3", "a6"};
        // Server magazine 1, the one behind row 0, gets these six article ids in this order.
        server.get().data().getAsJsonArray("magazines").get(1).getAsJsonObject().add("articleIds", new Gson().toJsonTree(ids));
        signIn("fan@club.example.com", "heslo123");
        MagazineActivity a = magazines();
        row(a, 0).performClick();
        MagazineDetailActivity detail = next(a, MagazineDetailActivity.class);
        RecyclerView grid = detail.findViewById(R.id.recycler);
        until(() -> grid.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            // Grid rows must follow the ids array, whatever order the article replies arrive in.
            assertEquals(ids[i], ((ItemArticleBinding) DataBindingUtil.bind(grid.getChildAt(i))).getArticle().getArticleId());
        }
        // Tapping the second article opens the pager on it, so the first check below expects "2 /
        // 6".
        grid.getChildAt(1).performClick();
        ArticlePagerActivity pager = next(detail, ArticlePagerActivity.class);
        TextView page = pager.findViewById(R.id.actual_page);
        ViewPager pages = pager.findViewById(R.id.pager);
        // the pager opens the tapped article and pages through the rest in the magazine's order
        for (int i = 1; i < 6; i++) {
            assertEquals((i + 1) + " / 6", page.getText().toString());
            // instantiateItem hands back the fragment the pager already holds for the current
            // page.
            Fragment shown = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
            assertEquals(server.get().data().getAsJsonObject("articles").get(ids[i]).getAsString(),
                    shadowOf((WebView) shown.getView().findViewById(R.id.content)).getLastLoadDataWithBaseURL().data);
            // Tracing the loop: pages 2 to 6 are checked and right is pressed after each,
            // including on page 6; the left press then gives "5 / 6", so right on the last page
            // stays there.
            pager.findViewById(R.id.arrow_right).performClick();
        }
        pager.findViewById(R.id.arrow_left).performClick();
        assertEquals("5 / 6", page.getText().toString());
    }

    @Test
    public void seasonTicketOpensUnpaidDoesNotCheckErrorToasts() throws Exception {
        signIn("petra@club.example.com", "letna2026");
        MagazineActivity a = magazines();
        assertFalse(grey(row(a, 0)));
        row(a, 0).performClick();
        next(a, MagazineDetailActivity.class);
        // Opening through the season ticket records no purchase for that user.
        assertEquals(0, purchases(1).size());

        // Drops the first account's first purchase, so row 0 is no longer bought for it and shows
        // grey after the next sign-in.
        purchases(0).remove(0);
        signIn("fan@club.example.com", "heslo123");
        MagazineActivity b = magazines();
        assertTrue(grey(row(b, 0)));
        // The tap triggers a purchase check whose event reports not purchased, and no screen is
        // started.
        assertFalse(await(MagazinePurchaseCheckedEvent.class, () -> row(b, 0).performClick()).purchased);
        assertNull(shadowOf(b).getNextStartedActivity());

        // With the magazine behind row 0 removed from the server, the next check fails and the
        // unknown-error toast is shown.
        server.get().data().getAsJsonArray("magazines").remove(1);
        row(b, 0).performClick();
        until(() -> b.getString(R.string.toast_unknown_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void streamHeaderOpensStreamsAndPlays() throws Exception {
        signIn("fan@club.example.com", "heslo123");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("SPARTA");
        // The Wi-Fi connection info is set before any screen opens, so every screen below reads it
        // from the start.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        MagazineActivity a = magazines();
        a.findViewById(R.id.button_stream).performClick();
        VideoStreamsActivity streams = next(a, VideoStreamsActivity.class);
        RecyclerView list = streams.findViewById(R.id.recycler);
        until(() -> list.getChildCount() == 3);
        // fragmentsAfterRotation must report exactly one fragment for the streams screen's intent.
        assertEquals(1, ServerTestSupport.fragmentsAfterRotation(streams.getIntent()).size());
        list.getChildAt(1).performClick();
        StreamVideoActivity video = next(streams, StreamVideoActivity.class);
        // Row 1 of the three streams plays the second stream's file.
        assertEquals("https://club.example/api/v1/streams/2.mp4",
                shadowOf((VideoView) video.findViewById(R.id.video_player)).getVideoURIString());
    }

    @Test
    public void accessRules() throws Exception {
        // paid gets a price of 39; free keeps the default price.
        Magazine paid = new Magazine(), free = new Magazine();
        paid.setMagazineId("m2");
        paid.setPrice(39);
        free.setMagazineId("m1");
        // Not signed in, even the free magazine is refused.
        assertFalse(free.isAccessible(app));
        signIn("fan@club.example.com", "heslo123");
        assertTrue(free.isAccessible(app));
        // With a null context the signed-in check cannot pass, so the free magazine is refused
        // again.
        assertFalse(free.isAccessible(null));
        assertFalse(paid.isAccessible(app));
        app.getConfig().user().seasonTicket = new SeasonTicket();
        // A season ticket on the user opens the paid magazine.
        assertTrue(paid.isAccessible(app));
        app.getConfig().user().seasonTicket = null;
        PurchasedMagazine.buyMagazine(free, false);
        // Once recorded as bought, the magazine is accessible even with a null context.
        assertTrue(free.isAccessible(null));
    }
}
