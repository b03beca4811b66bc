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
import android.view.*;
import android.widget.*;

import com.google.gson.*;
import com.roomorama.caldroid.DateGridFragment;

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
import callerex.sparta.adapter.RosterAdapter;
import callerex.sparta.component.CalendarFragment;
import callerex.sparta.databinding.*;
import callerex.sparta.db.*;
import callerex.sparta.ui.activity.*;
import callerex.sparta.ui.fragment.live.*;
import callerex.sparta.ui.fragment.match.*;

/** Live match (J5), cups and Czech league (J6), match (J7), team (J8), question of the day (J11), from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    @Rule
    public final ServerTestSupport server = new ServerTestSupport();

    /** Clicks a main menu button and starts the screen that it opens. */
    private static <T extends Activity> ActivityController<T> open(int button) throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(button).performClick();
        return start(shadowOf(menu).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Visible texts, each followed by '|'. */
    private static String texts(View view) {
        String s = view.getVisibility() != View.VISIBLE ? "" : view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; s != null && view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CupActivity cup(int button, int matches) throws Exception {
        CupActivity cup = MatchJobsTest.<CupActivity>open(button).get();
        until(() -> cup.<ViewPager>findViewById(R.id.pager).getAdapter().getCount() == matches);
        return cup;
    }

    @Test
    public void czechLeagueThenCupsPickerAndCalendar() throws Exception {
        // league 1 played yesterday and a minute ago, and tomorrow: the pager opens on the last one played
        JsonArray league1 = server.get().data().getAsJsonArray("leagues").get(0).getAsJsonObject().getAsJsonArray("matches");
        for (int i = 0; i < 3; i++) league1.get(i).getAsJsonObject().addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .format(new Date(System.currentTimeMillis() + new long[]{-86400000, -60000, 86400000}[i])));
        ActivityCupBinding b = get(cup(R.id.menu_czech_league, 3), "mBinding");
        assertEquals("Česká liga", b.textLeagueTitle.getText().toString());
        assertEquals(View.GONE, b.buttonPicker.getVisibility());
        assertEquals(1, b.pager.getCurrentItem());

        CupActivity cup = cup(R.id.menu_cup, 5);
        b = get(cup, "mBinding");
        b.buttonPicker.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("Pohár", b.textLeagueTitle.getText().toString());
        assertEquals(2, b.pager.getAdapter().getCount());
        b.buttonSwitchView.performClick();
        idle();
        assertEquals(View.GONE, b.pager.getVisibility());
        CalendarFragment calendar = fragment(cup, CalendarFragment.class);
        // the Sparta home match in the primary colour, the other one in the visitors' colour
        Map<Integer, DateTime> days = new HashMap<>();
        calendar.getBackgroundForDateTimeMap().forEach((day, colour) -> days.put(((ColorDrawable) colour).getColor(), day));
        assertEquals(new HashSet<>(Arrays.asList(cup.getColor(R.color.color_primary), cup.getColor(R.color.color_visitors))), days.keySet());
        DateTime home = days.get(cup.getColor(R.color.color_primary));
        calendar.moveToDate(new Date(home.getMilliseconds(TimeZone.getDefault())));
        DateGridFragment month = calendar.getFragments().get(calendar.getCurrentVirtualPosition() % 4);
        month.getOnItemClickListener().onItemClick(month.getGridView(), null, month.getGridAdapter().getDatetimeList().indexOf(home), 0);
        Intent match = shadowOf(cup).getNextStartedActivity();
        assertEquals(202L, match.getLongExtra("MatchActivity.BUNDLE_MATCH_ID", 0));

        Activity future = start(match).get();
        assertTrue(texts(future).contains("Zápas se ještě nehrál."));
        future.findViewById(R.id.ticketlink).performClick();
        assertEquals(future.getString(R.string.toast_no_tickets), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchReportRostersGalleryAndTickets() throws Exception {
        CupActivity league = cup(R.id.menu_czech_league, 3);
        league.<ViewPager>findViewById(R.id.pager).setCurrentItem(1, false);
        for (Fragment page : league.getSupportFragmentManager().getFragments()) {
            if (MatchJobsTest.<Match>get(page, "mMatch").matchId == 101) page.getView().findViewById(R.id.root).performClick();
        }
        Activity match = start(shadowOf(league).getNextStartedActivity()).get();
        RosterAdapter rosters = get(fragment(match, MatchRostersFragment.class), "mAdapter");
        MatchGalleryFragment gallery = fragment(match, MatchGalleryFragment.class);
        until(() -> rosters.getItemCount() == 13 && MatchJobsTest.<List<?>>get(gallery, "mPhotos").size() == 3);
        assertTrue(texts(match).contains("Obrat ve druhém poločase."));
        assertEquals(View.GONE, match.findViewById(R.id.ticketlink).getVisibility());
        // home title, header, 5 home players, visitors' title, header, 4 visitors
        String types = "", rows = "";
        for (int i = 0; i < 13; i++) types += rosters.getItemViewType(i);
        assertEquals("1022222102222", types);
        for (int i : new int[]{6, 7, 9}) {
            RosterAdapter.BindingHolder row = rosters.createViewHolder(new FrameLayout(match), rosters.getItemViewType(i));
            rosters.bindViewHolder(row, i);
            rows += texts(row.itemView);
        }
        assertEquals("5|Bílek|Horák|Slavia|1|Černý|", rows);

        gallery.getView().<RecyclerView>findViewById(R.id.recycler).getChildAt(1).performClick();
        Intent photos = shadowOf(match).getNextStartedActivity();
        assertEquals(3, photos.getStringArrayExtra("ImageGalleryDetailActivity.PHOTOS").length);
        ViewPager pager = start(photos).get().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        MatchActivity.startActivity(match, 103L);
        Activity tickets = start(shadowOf(match).getNextStartedActivity()).get();
        tickets.findViewById(R.id.ticketlink).performClick();
        assertEquals("https://club.example/vstupenky/103", shadowOf(tickets).getNextStartedActivity().getDataString());
    }

    private static void swipe(View root, float toX) {
        View.OnTouchListener touch = shadowOf(root).getOnTouchListener();
        touch.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        touch.onTouch(root, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (300 + toX) / 2, 300, 0));
        touch.onTouch(root, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void teamInPositionOrderWrapsAndShowsStatistics() throws Exception {
        ActivityTeamBinding b = get(MatchJobsTest.<TeamActivity>open(R.id.menu_team).get(), "mBinding");
        until(() -> b.tvPlayerName.getText().toString().equals("Tomáš Kolínský") && b.recycler.getAdapter().getItemCount() == 4);
        String order = "";
        for (int i = 0; i < 5; i++) {
            b.buttonNext.performClick();
            order += b.tvPlayerName.getText() + ",";
        }
        assertEquals("Ondřej Malý,Lukáš Horák,Adam Bílek,Jan Veselý,Tomáš Kolínský,", order);
        b.buttonBack.performClick();
        assertEquals("Jan Veselý", b.tvPlayerName.getText().toString());
        swipe(b.getRoot(), 0);
        assertEquals("Tomáš Kolínský", b.tvPlayerName.getText().toString());
        swipe(b.getRoot(), 600);

        b.buttonStatsUnselected.performClick();
        idle();
        assertEquals(View.GONE, b.viewProfile.getVisibility());
        assertTrue(texts(b.recycler).startsWith("Sezóna 2026/2027|13|9|3|1|"));
    }

    private JsonObject live() {
        return server.get().data().getAsJsonObject("live");
    }

    private static void poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void livePollsNewerMessagesAndRestartsOnNewMatch() throws Exception {
        ActivityController<LiveActivity> controller = open(R.id.menu_live);
        LiveActivity activity = controller.get();
        List<?> messages = get(fragment(activity, LiveMatchDetailsFragment.class), "liveMatchMessages");
        FragmentLiveMatchStatisticsBinding statistics = get(fragment(activity, LiveMatchStatisticsFragment.class), "mBinding");
        until(() -> messages.size() == 7);
        assertTrue(texts(activity).startsWith("2|63'|1|Průběh zápasu|"));
        assertNull(statistics.getStream());

        live().getAsJsonArray("messages").add(JsonParser.parseString("{order: 8, imageId: 12, minute: \"70'\", text: \"Gól!\"}"));
        poll();
        // only order 8 arrives: lastMessageOrder was 7
        until(() -> messages.size() == 8);
        assertTrue(texts(activity).contains("|Gól!|70'|"));
        assertEquals(58, (int) statistics.getStream().getHome().getBallPossession());
        activity.<ViewPager>findViewById(R.id.pager).setCurrentItem(1, false);
        assertTrue(texts(activity).contains("|Statistiky|"));

        live().addProperty("matchId", "104");
        live().add("messages", JsonParser.parseString("[{order: 1, imageId: 10, text: \"Nový zápas\"}]"));
        poll();
        until(messages::isEmpty);
        poll();
        // the new match from its start: lastMessageOrder was reset to -1
        until(() -> messages.size() == 1);
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsMessagesAndStatisticsSideBySide() throws Exception {
        ActivityController<LiveActivity> controller = open(R.id.menu_live);
        Activity activity = controller.get();
        until(() -> texts(activity.findViewById(R.id.live_detail_container)).contains("Střídání: Bílek za Horáka."));
        assertTrue(texts(activity.findViewById(R.id.live_statistics_container)).contains("Držení míče"));
        controller.pause().stop().destroy();
    }

    private ActivityQuestionBinding question(int id) throws Exception {
        server.get().data().addProperty("activeQuestion", id);
        ActivityQuestionBinding b = get(MatchJobsTest.<QuestionActivity>open(R.id.menu_question_day).get(), "mBinding");
        until(() -> b.getQuestion() != null);
        idle();
        return b;
    }

    /** Sends and returns the answer that the server took, as JSON. */
    private static String send(ActivityQuestionBinding b) throws Exception {
        b.buttonSend.performClick();
        until(() -> b.getQuestion().getAnswer() != null);
        assertEquals(View.GONE, b.viewSubmit.getVisibility());
        return new Gson().toJson(b.getQuestion().getAnswer());
    }

    @Test
    public void textAnswerNeedsTextAndValidEmail() throws Exception {
        ActivityQuestionBinding b = question(1);
        assertEquals("Kdo byl podle vás hráčem zápasu?", b.titleQuestion.getText().toString());
        b.buttonSend.performClick();
        assertEquals("Vyplňte odpověď.", ShadowToast.getTextOfLatestToast());
        b.inputAnswer.setText("Horák");
        b.inputEmail.setText("fan@club");
        b.buttonSend.performClick();
        assertEquals("Zadejte platný e-mail.", ShadowToast.getTextOfLatestToast());
        b.inputEmail.setText("host@club.example");
        assertEquals("{\"text\":\"Horák\"}", send(b));
        assertEquals("Děkujeme, odpověď byla přijata.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingAndChoiceAnswersPostedWithSession() throws Exception {
        User user = new User();
        user.sessionKey = server.get().signIn("fan@club.example", "heslo123");
        ((MyApplication) RuntimeEnvironment.getApplication()).getConfig().refreshUser(user);
        ActivityQuestionBinding b = question(2);
        assertEquals(View.GONE, b.inputEmail.getVisibility());
        b.ratingAnswer.setRating(4);
        assertEquals("{\"rating\":4.0}", send(b));
        for (int id : new int[]{3, 4}) {
            b = question(id);
            b.recyclerAnswer.getChildAt(2).performClick();
            b.recyclerAnswer.getChildAt(0).performClick();
            assertEquals(id == 3 ? "{\"radioCheckedId\":0}" : "{\"checkedIds\":[2,0]}", send(b));
        }
    }
}
