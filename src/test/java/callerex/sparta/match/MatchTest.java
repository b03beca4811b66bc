/*
 * Exercises the league and cup screens, match detail, team roster, live match polling and the
 * question of the day, each started from MainMenuActivity and fed by the server from the
 * ServerTestSupport rule. open clicks a menu button and start builds whichever activity the fired
 * intent names. get reads private fields (bindings, adapters, lists) by reflection, so tests can
 * wait on and inspect internal state. fragment finds a fragment by type, and texts flattens
 * visible text into a '|'-separated string that assertions search. Tests edit the server JSON
 * before opening a screen and advance the main looper where the screens post delayed work.
 */
package callerex.sparta.match;

import static callerex.sparta.ServerTestSupport.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.*;
import android.widget.*;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.*;
import com.roomorama.caldroid.DateGridFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import hirondelle.date4j.DateTime;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import callerex.sparta.*;
import callerex.sparta.R;
import callerex.sparta.adapter.RosterAdapter;
import callerex.sparta.component.CalendarFragment;
import callerex.sparta.databinding.*;
import callerex.sparta.db.User;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.PlayersFetchedEvent;
import callerex.sparta.event.StatsFetchedEvent;
import callerex.sparta.ui.activity.*;
import callerex.sparta.ui.fragment.live.*;
import callerex.sparta.ui.fragment.match.*;

/** Live match, cups, match, team and question of the day from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Rule
    public final ServerTestSupport server = new ServerTestSupport();

    /** Clicks a main menu button and starts the screen that it opens. */
    private static <T extends Activity> ActivityController<T> open(int button) throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(button).performClick();
        return start(shadowOf(menu).getNextStartedActivity());
    }

    private static <T extends Activity> ActivityController<T> start(Intent i) throws Exception {
        // The activity class comes from the intent's component name; the cast to Class<T> is
        // unchecked.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    private static <T> T get(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones; the result is cast unchecked to whatever type the caller expects.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    private static <T> T fragment(Activity activity, Class<T> type) {
        // Returns the first fragment of the type in the manager's list, or null when there is
        // none.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Visible texts, each followed by '|'. */
    private static String texts(Object of) {
        // Accepts an Activity (its decor view) or a View; any other object fails the cast.
        View v = of instanceof Activity ? ((Activity) of).getWindow().getDecorView() : (View) of;
        // A view that is GONE or INVISIBLE is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        // Children are visited depth first in order; for example a visible layout holding
        // TextViews "2" and "63'" gives "2|63'|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    private static ActivityCupBinding cup(int button, int matches) throws Exception {
        // Waits until the pager holds the expected number of matches, so the returned binding is
        // fully loaded.
        ActivityCupBinding b = get(open(button).get(), "mBinding");
        until(() -> b.pager.getAdapter().getCount() == matches);
        return b;
    }

    @Test
    public void czechLeagueThenCupsPickerAndCalendar() throws Exception {
        // league 1 played yesterday and a minute ago, and tomorrow: the pager opens on the last one played
        JsonArray league = server.get().data().getAsJsonArray("leagues").get(0).getAsJsonObject().getAsJsonArray("matches");
        // The three dates are one day ago, one minute ago and one day ahead, written in local time
        // with a numeric offset such as +0100.
        for (int i = 0; i < 3; i++) league.get(i).getAsJsonObject().addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .format(new Date(System.currentTimeMillis() + new long[]{-DateUtils.DAY_IN_MILLIS, -DateUtils.MINUTE_IN_MILLIS, DateUtils.DAY_IN_MILLIS}[i])));
        ActivityCupBinding b = cup(R.id.menu_czech_league, 3);
        assertEquals("Česká liga", b.textLeagueTitle.getText().toString());
        // The league screen hides the picker, which the cup screen below uses.
        assertEquals(View.GONE, b.buttonPicker.getVisibility());
        // Item 1 is the match played one minute ago, the last one played.
        assertEquals(1, b.pager.getCurrentItem());

        b = cup(R.id.menu_cup, 5);
        b.buttonPicker.performClick();
        // Choosing item 2 of the picker dialog switches the title to the cup.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("Pohár", b.textLeagueTitle.getText().toString());
        b.buttonSwitchView.performClick();
        // Idling runs the posted work that brings the calendar fragment in.
        shadowOf(Looper.getMainLooper()).idle();
        Activity cup = (Activity) b.getRoot().getContext();
        CalendarFragment calendar = fragment(cup, CalendarFragment.class);
        // the Sparta home match in the primary colour, the other one in the visitors' colour
        Map<Integer, DateTime> days = new HashMap<>();
        // Inverts the day-to-background map into colour to day, so two marked days sharing a
        // colour would collapse into one entry.
        calendar.getBackgroundForDateTimeMap().forEach((day, colour) -> days.put(((ColorDrawable) colour).getColor(), day));
        // Exactly two distinct colours are marked, one of them the visitors' colour.
        assertTrue(days.size() == 2 && days.containsKey(cup.getColor(R.color.color_visitors)));
        DateTime home = days.get(cup.getColor(R.color.color_primary));
        calendar.moveToDate(new Date(home.getMilliseconds(TimeZone.getDefault())));
        // The calendar's month fragments are recycled, so the current virtual position is reduced
        // modulo NUMBER_OF_PAGES to find the one on screen.
        DateGridFragment month = calendar.getFragments().get(calendar.getCurrentVirtualPosition() % CalendarFragment.NUMBER_OF_PAGES);
        // Fires the grid's click listener at the home match day's index, as a tap on that cell
        // would.
        month.getOnItemClickListener().onItemClick(null, null, month.getGridAdapter().getDatetimeList().indexOf(home), 0);
        Intent match = shadowOf(cup).getNextStartedActivity();
        assertEquals(202L, match.getLongExtra("MatchActivity.BUNDLE_MATCH_ID", 0));

        Activity future = start(match).get();
        // Match 202 lies in the future, so its screen says it has not been played yet.
        assertTrue(texts(future).contains("Zápas se ještě nehrál."));
        future.findViewById(R.id.ticketlink).performClick();
        assertEquals(future.getString(R.string.toast_no_tickets), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchReportRostersGalleryAndTickets() throws Exception {
        ActivityCupBinding b = cup(R.id.menu_czech_league, 3);
        // setCurrentItem with false skips the scroll animation, so page 1 is current at once.
        b.pager.setCurrentItem(1, false);
        ((Fragment) b.pager.getAdapter().instantiateItem(b.pager, 1)).getView().findViewById(R.id.root).performClick();
        Intent page = shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity();
        assertEquals(101L, page.getLongExtra("MatchActivity.BUNDLE_MATCH_ID", 0));
        Activity match = start(page).get();
        // The roster adapter and gallery are reached through private fields so the test can wait
        // on their contents.
        RosterAdapter rosters = get(fragment(match, MatchRostersFragment.class), "mAdapter");
        MatchGalleryFragment gallery = fragment(match, MatchGalleryFragment.class);
        // 13 roster items and 3 photos must both arrive before the report and rows are checked.
        until(() -> rosters.getItemCount() == 13 && MatchTest.<List<?>>get(gallery, "mPhotos").size() == 3);
        assertTrue(texts(match).contains("Obrat ve druhém poločase."));
        // home title, header, 5 home players, visitors' title, header, 4 visitors; rows 6, 7, 9
        String types = "", rows = "";
        for (int i = 0; i < 13; i++) types += rosters.getItemViewType(i);
        // Read against the order in the comment above, view type 1 is a team title, 0 a header and
        // 2 a player.
        assertEquals("1022222102222", types);
        for (int i : new int[]{6, 7, 9}) {
            // charAt minus '0' turns the digit back into the view type; the holder gets a bare
            // FrameLayout parent and is bound directly, outside any RecyclerView layout.
            RosterAdapter.BindingHolder row = rosters.createViewHolder(new FrameLayout(match), types.charAt(i) - '0');
            rosters.bindViewHolder(row, i);
            rows += texts(row.itemView);
        }
        // Rows 6, 7 and 9 are the last home player, the visitors' title and the first visitor.
        assertEquals("5|Bílek|Horák|Slavia|1|Černý|", rows);

        gallery.getView().<RecyclerView>findViewById(R.id.recycler).getChildAt(1).performClick();
        ViewPager photos = start(shadowOf(match).getNextStartedActivity()).get().findViewById(R.id.pager);
        assertEquals(3, photos.getAdapter().getCount());
        // Tapping photo 1 opens the photo pager on that photo out of three.
        assertEquals(1, photos.getCurrentItem());

        MatchActivity.startActivity(match, 103L);
        Activity tickets = start(shadowOf(match).getNextStartedActivity()).get();
        tickets.findViewById(R.id.ticketlink).performClick();
        // Match 103 has a ticket link, which opens a browser intent whose URL ends in the match
        // id.
        assertEquals("https://club.example/vstupenky/103", shadowOf(tickets).getNextStartedActivity().getDataString());
    }

    /** The player shown after a swipe from x 300 to toX, or after next when null. */
    private static String player(ActivityTeamBinding b, Integer toX) {
        // The touch listener is read from the shadow because a swipe is replayed by calling it
        // directly.
        View.OnTouchListener touch = shadowOf(b.getRoot()).getOnTouchListener();
        // Three events 10 ms apart: action 0 (DOWN) at x 300, 2 (MOVE) halfway and 1 (UP) at toX;
        // for toX 0 the x values are 300, 150, 0.
        for (int i = 0; toX != null && i < 3; i++) touch.onTouch(b.getRoot(), MotionEvent.obtain(0, i * 10, new int[]{0, 2, 1}[i], 300 + (toX - 300) * i / 2, 300, 0));
        if (toX == null) b.buttonNext.performClick();
        return b.tvPlayerName.getText().toString();
    }

    @Test
    public void teamInPositionOrderWrapsAndShowsStatistics() throws Exception {
        ActivityTeamBinding b = get(open(R.id.menu_team).get(), "mBinding");
        // The first player and the four statistics rows must both be loaded before paging starts.
        until(() -> b.tvPlayerName.getText().toString().equals("Tomáš Kolínský") && b.recycler.getAdapter().getItemCount() == 4);
        String order = "";
        for (int i = 0; i < 5; i++) order += player(b, null) + ",";
        // Five next presses pass the other four players and wrap back to the first one.
        assertEquals("Ondřej Malý,Lukáš Horák,Adam Bílek,Jan Veselý,Tomáš Kolínský,", order);
        // Back from the first player wraps to the last one.
        b.buttonBack.performClick();
        // A leftward swipe to x 0 moves forward to the first player, and a rightward swipe to x
        // 600 moves back to the last.
        assertEquals("Tomáš Kolínský", player(b, 0));
        assertEquals("Jan Veselý", player(b, 600));
        b.buttonStatsUnselected.performClick();
        // Idling runs the tab switch, after which the profile is hidden and the statistics list
        // shows the season row first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, b.viewProfile.getVisibility());
        assertTrue(texts(b.recycler).startsWith("Sezóna 2026/2027|13|9|3|1|"));
    }

    @Test
    public void teamBackBeforePlayersArriveThenFirstPlayerShown() throws Exception {
        JsonArray players = server.get().data().getAsJsonArray("players");
        // The real players are kept aside and the server serves an empty team.
        server.get().data().add("players", new JsonArray());
        ServerTestSupport.Catcher events = new ServerTestSupport.Catcher();
        EventBus.getDefault().register(events);
        ActivityController<TeamActivity> team = open(R.id.menu_team);
        // The team screen's first fetch has finished, with no players.
        until(() -> events.events.stream().anyMatch(e -> e instanceof PlayersFetchedEvent));
        // statistics arriving for an empty team, and back pressed with no player shown
        EventBus.getDefault().post(new StatsFetchedEvent(BaseEvent.Result.SUCCESS));
        // greenrobot EventBus posts SubscriberExceptionEvent when a subscriber throws, so its
        // absence means the empty team handled the statistics.
        assertFalse(events.events.stream().anyMatch(e -> e instanceof SubscriberExceptionEvent));
        ActivityTeamBinding b = get(team.get(), "mBinding");
        // Back is pressed while no player is shown.
        b.buttonBack.performClick();
        // Every player gets the same far-future updated value before the list is restored on the
        // server.
        players.forEach(p -> p.getAsJsonObject().addProperty("updated", "2099-01-01T00:00"));
        server.get().data().add("players", players);
        // The pause and resume cycle is what brings the restored players onto the screen, starting
        // with the first player.
        team.pause().resume();
        until(() -> b.tvPlayerName.getText().toString().equals("Tomáš Kolínský"));
    }

    /** Changes the live match on the server; the screen polls 10 s later. */
    private void poll(String key, String json) {
        // A null key changes nothing on the server and only advances the clock.
        if (key != null) server.get().data().getAsJsonObject("live").add(key, JsonParser.parseString(json));
        // idleFor runs every main-looper task due within the next 10 s, which includes the
        // screen's next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void livePollsNewerMessagesAndRestartsOnNewMatch() throws Exception {
        ActivityController<LiveActivity> controller = open(R.id.menu_live);
        LiveActivity activity = controller.get();
        // The message list and statistics binding are private fields of the two live fragments.
        List<?> messages = get(fragment(activity, LiveMatchDetailsFragment.class), "liveMatchMessages");
        FragmentLiveMatchStatisticsBinding statistics = get(fragment(activity, LiveMatchStatisticsFragment.class), "mBinding");
        until(() -> messages.size() == 7);
        // The screen starts with the score, minute and the messages page title.
        assertTrue(texts(activity).startsWith("2|63'|1|Průběh zápasu|"));

        server.get().data().getAsJsonObject("live").getAsJsonArray("messages").add(JsonParser.parseString("{order: 8, minute: \"70'\", text: \"Gól!\"}"));
        poll(null, null);
        // only order 8 arrives: lastMessageOrder was 7
        until(() -> messages.size() == 8);
        assertTrue(texts(activity).contains("|Gól!|70'|"));
        // Possession comes from the same poll that brought message 8.
        assertEquals(58, (int) statistics.getStream().getHome().getBallPossession());
        activity.<ViewPager>findViewById(R.id.pager).setCurrentItem(1, false);
        // Page 1 of the pager is the statistics page.
        assertTrue(texts(activity).contains("|Statistiky|"));

        // a new match whose only message is older than lastMessageOrder 8: the old match's messages go and the
        // new match is fetched from its start (lastMessageOrder reset to -1)
        server.get().data().getAsJsonObject("live").add("messages", JsonParser.parseString("[{order: 1, text: \"Nový zápas\"}]"));
        server.get().data().getAsJsonObject("live").addProperty("matchId", "104");
        // Polls at most four times, each waiting for the refresh flag to clear, and stops once one
        // message is left; the assertion below then fails if that never happened.
        for (int i = 0; i < 4 && messages.size() != 1; i++) {
            poll(null, null);
            until(() -> !(boolean) get(activity, "mRefreshing"));
        }
        assertEquals(1, messages.size());
        assertTrue(texts(activity).contains("|Nový zápas|"));
        // Tears the live screen down at the end of the test.
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsMessagesAndStatisticsSideBySideAndFullRingAfter90() throws Exception {
        // The live match is set to minute 95, past the 90 the ring counts to.
        server.get().data().getAsJsonObject("live").addProperty("min", 95);
        ActivityController<LiveActivity> controller = open(R.id.menu_live);
        Activity activity = controller.get();
        until(() -> texts(activity.findViewById(R.id.live_detail_container)).contains("Střídání: Bílek za Horáka."));
        // On sw600dp messages and statistics are in separate containers shown together.
        assertTrue(texts(activity.findViewById(R.id.live_statistics_container)).contains("Držení míče"));
        // at 95' the minute ring, counted in match minutes, is full
        DonutProgress ring = activity.findViewById(R.id.live_time_progress);
        assertEquals(90, ring.getProgress());
        // max is read from a private field of the DonutProgress.
        assertEquals(90, (int) get(ring, "max"));
        // Recreating the activity must leave two fragments, one per container, not extra copies.
        assertEquals(2, controller.recreate().get().getSupportFragmentManager().getFragments().size());
        controller.pause().stop().destroy();
    }

    private ActivityQuestionBinding question(int id) throws Exception {
        // Selects which question the server serves as active before the screen opens.
        server.get().data().addProperty("activeQuestion", id);
        ActivityQuestionBinding b = get(open(R.id.menu_question_day).get(), "mBinding");
        until(() -> b.getQuestion() != null);
        // Idling applies the UI work posted after the question arrives.
        shadowOf(Looper.getMainLooper()).idle();
        return b;
    }

    /** The answer that the server took, as JSON. */
    private static String send(ActivityQuestionBinding b) throws Exception {
        b.buttonSend.performClick();
        // The answer is set on the question only once the server has taken it; the submit view is
        // hidden then.
        until(() -> b.getQuestion().getAnswer() != null);
        assertEquals(View.GONE, b.viewSubmit.getVisibility());
        // Gson writes only the answer fields that are set, as the JSON strings in the tests show.
        return new Gson().toJson(b.getQuestion().getAnswer());
    }

    @Test
    public void textAnswerNeedsTextAndValidEmail() throws Exception {
        ActivityQuestionBinding b = question(1);
        b.buttonSend.performClick();
        // An empty answer is refused first, before the e-mail is looked at.
        assertEquals("Vyplňte odpověď.", ShadowToast.getTextOfLatestToast());
        b.inputAnswer.setText("Horák");
        b.inputEmail.setText("fan@club");
        b.buttonSend.performClick();
        // An address without a dot in the domain part is refused.
        assertEquals("Zadejte platný e-mail.", ShadowToast.getTextOfLatestToast());
        b.inputEmail.setText("host@club.example");
        assertEquals("{\"text\":\"Horák\"}", send(b));
        assertEquals("Děkujeme, odpověď byla přijata.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerNotSavedAndNoQuestionToast() throws Exception {
        ActivityQuestionBinding b = question(1);
        b.inputAnswer.setText("Horák");
        b.inputEmail.setText("host@club.example");
        // With the server stopped the send fails and an unknown-error toast follows.
        server.get().stop();
        b.buttonSend.performClick();
        until(() -> "Nastala neznámá chyba.".equals(ShadowToast.getTextOfLatestToast()));
        // sent before any question has loaded
        ActivityQuestionBinding none = get(open(R.id.menu_question_day).get(), "mBinding");
        // With the server down the question never loads, so sending shows the missing-answer
        // toast.
        none.buttonSend.performClick();
        assertEquals("Vyplňte odpověď.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingAndChoiceAnswersPostedWithSession() throws Exception {
        User user = new User();
        user.sessionKey = server.get().signIn("fan@club.example.com", "heslo123");
        ((MyApplication) RuntimeEnvironment.getApplication()).getConfig().refreshUser(user);
        ActivityQuestionBinding b = question(2);
        // Signed in, no e-mail field is shown, since the session identifies the user.
        assertEquals(View.GONE, b.inputEmail.getVisibility());
        b.ratingAnswer.setRating(4);
        // The rating is stored as a float, so 4 is written as 4.0.
        assertEquals("{\"rating\":4.0}", send(b));
        for (int id : new int[]{3, 4}) {
            b = question(id);
            b.recyclerAnswer.getChildAt(2).performClick();
            b.recyclerAnswer.getChildAt(0).performClick();
            // Tapping choice 2 then 0: question 3 keeps only the last tap, while question 4 keeps
            // both in tap order.
            assertEquals(id == 3 ? "{\"radioCheckedId\":0}" : "{\"checkedIds\":[2,0]}", send(b));
        }
    }
}
