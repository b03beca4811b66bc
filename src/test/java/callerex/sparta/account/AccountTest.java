/*
 * Drives the settings, login, registration, season-ticket, profile and logout screens through
 * Robolectric, starting each flow from the main menu, against the per-test server from
 * ServerTestSupport. Helpers click views, type into EditTexts, read field errors and visible
 * texts, and use until to run the main looper until a reply shows. channels polls the server's
 * push channels for the token "tok". signIn sets a session directly: it asks the server for a key
 * and stores the user through Config.refreshUser.
 */
package callerex.sparta.account;

import static callerex.sparta.ServerTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Select;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import callerex.sparta.MyApplication;
import callerex.sparta.R;
import callerex.sparta.ServerTestSupport;
import callerex.sparta.db.PurchasedMagazine;
import callerex.sparta.db.User;
import callerex.sparta.tool.SubscriptionUtils;
import callerex.sparta.ui.activity.LoginActivity;
import callerex.sparta.ui.activity.MagazineActivity;
import callerex.sparta.ui.activity.MainMenuActivity;
import callerex.sparta.ui.activity.SettingsActivity;
import callerex.sparta.ui.activity.TermsOfUseActivity;

/** Settings, account, profile and session, each from the main menu's settings button. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * MIN_LENGTH_ERROR already ends with the ";" that errors() appends, so it can be joined
     * straight into expected strings.
     */
    private static final String FAN = "fan@club.example.com", MIN_LENGTH_ERROR = "Heslo musí mít alespoň 8 znaků;";
    /**
     * Gives each test a new server, a sparta.server property pointing at it and a fresh default
     * EventBus.
     */
    @Rule
    public final ServerTestSupport server = new ServerTestSupport();
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private ActivityController<SettingsActivity> settings() {
        return fromMenu(R.id.button_settings, SettingsActivity.class);
    }

    /** Main menu -> the screen of button. */
    private static <T extends Activity> ActivityController<T> fromMenu(int button, Class<T> type) {
        // setup() runs create, start and resume, so the menu is resumed and its buttons are ready
        // before the click.
        ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity menu = c.get();
        menu.findViewById(button).performClick();
        // as on a device, the covered menu stops (and leaves EventBus) when the screen comes up
        c.pause().stop();
        // getNextStartedActivity returns and consumes the intent that the click started, so the
        // new screen gets the same extras as on a device.
        return Robolectric.buildActivity(type, shadowOf(menu).getNextStartedActivity()).setup();
    }

    /** Clicks id, then sets up the activity that the click started. */
    private static Activity open(Activity a, int id) throws Exception {
        click(a, id);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The class is loaded from the intent's component name, so any screen a click opens can be
        // built without knowing its type here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Types into the fields: id, text, id, text ... */
    private static void type(Activity a, Object... fields) {
        // fields alternates an Integer view id and a String text; an odd length fails at fields[i
        // + 1].
        for (int i = 0; i < fields.length; i += 2) ((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
    }

    private static String errors(Activity a, int... ids) {
        String s = "";
        // A field without an error adds "null;" through string concatenation. For example, two
        // errored fields give "A;B;".
        for (int id : ids) s += ((EditText) a.findViewById(id)).getError() + ";";
        return s;
    }

    /** The texts of the visible text views under view, one per line. */
    private static String shown(View view) {
        // A hidden view hides its whole subtree, even children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Any TextView, including buttons and EditTexts, adds its text and a newline; groups then
        // recurse depth-first in child order.
        String s = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += shown(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    private static String shown(Activity a, int id) {
        return shown(a.findViewById(id));
    }

    private static CheckBox push(Activity a, int row) {
        // row is a RecyclerView child index, that is, a position among the rows currently laid
        // out.
        return ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(row).findViewById(R.id.push_check);
    }

    private static void toast(String text) throws Exception {
        // showedToast matches any toast shown so far in the test, not just the latest one.
        until(() -> ShadowToast.showedToast(text));
    }

    /** Runs action and waits for its reply (progress dialog closed, text toasted): the reply shows one toast. */
    private static void toastOnce(String text, Runnable action) throws Exception {
        // Counting before, then idling after the wait, catches a second toast posted for the same
        // reply.
        int before = ShadowToast.shownToastCount();
        action.run();
        // This assumes the action opened a progress dialog; the wait ends only once that dialog
        // has closed and the text is the latest toast.
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && text.equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    /** Waits until the server holds these channels for the device's token "tok". */
    private void channels(String expected) throws Exception {
        // The server's channel text is compared whole, so order matters: "[2,1]" is not "[1,2]".
        until(() -> server.get().channels("tok").equals(expected));
    }

    private void signIn(String email, String password) {
        User user = new User();
        user.sessionKey = server.get().signIn(email, password);
        app.getConfig().refreshUser(user);
    }

    @Test
    public void pushTogglesSubscribeSurviveRestartAndFailuresRollBack() throws Exception {
        // The device set is {2} before any token or session exists.
        SubscriptionUtils.setLocalSubscription(app, Collections.singleton(2));
        ActivityController<SettingsActivity> c = settings();
        SettingsActivity s = c.get();
        assertEquals("Přihlásit se\n", shown(s, R.id.layout_login));
        // no token and no session: the server refuses both, both are undone
        push(s, 0).performClick();
        push(s, 1).performClick();
        // Both toggles are rolled back: row 0 ends unchecked, and row 1, backed by the device set
        // {2}, is checked again.
        until(() -> !push(s, 0).isChecked() && push(s, 1).isChecked());
        assertEquals(Collections.singleton(2), SubscriptionUtils.getLocalSubscription(app));
        // Registering the token sends the device set, so the server then holds [2].
        SubscriptionUtils.refreshToken("tok", app);
        channels("[2]");
        push(s, 0).performClick();
        // Checking row 0 appends channel 1 after 2, and unchecking row 1 then leaves only [1].
        channels("[2,1]");
        push(s, 1).performClick();
        channels("[1]");
        // The screen is destroyed and rebuilt, so the checks below read the saved state rather
        // than the old views.
        c.pause().stop().destroy();
        SettingsActivity again = settings().get();
        assertTrue(push(again, 0).isChecked());
        assertFalse(push(again, 1).isChecked());
    }

    @Test
    public void loginFieldErrorsServerMessageLostPasswordThenSignedIn() throws Exception {
        SettingsActivity s = settings().get();
        Activity login = open(s, R.id.layout_login);
        click(login, R.id.button_login);
        // empty fields fail two rules each; only the NotEmpty message is shown
        assertEquals("Zadejte e-mail;Zadejte heslo;", errors(login, R.id.input_email, R.id.input_password));
        // "fan.club" fails the e-mail format, and "heslo12" has 7 characters, one short of the
        // 8-character minimum.
        type(login, R.id.input_email, "fan.club", R.id.input_password, "heslo12");
        click(login, R.id.button_login);
        assertEquals("Neplatný e-mail;" + MIN_LENGTH_ERROR, errors(login, R.id.input_email, R.id.input_password));
        type(login, R.id.input_email, FAN, R.id.input_password, "heslo1234");
        click(login, R.id.button_login);
        // The fields pass validation here, so the server rejects the pair and its message is shown
        // as a toast.
        toast("Wrong email or password");
        // The login screen stays alive behind the lost-password screen, so it can still be typed
        // into afterwards.
        Activity lost = open(login, R.id.button_lost_password);
        type(lost, R.id.input_email, FAN);
        click(lost, R.id.button_request_password);
        toast("Odkaz pro obnovu hesla jsme poslali na váš e-mail.");
        type(login, R.id.input_password, "heslo123");
        click(login, R.id.button_login);
        until(login::isFinishing);
        // A successful login finishes the screen with result code 200, and settings then replaces
        // its sign-in row with the user's name.
        assertEquals(200, shadowOf(login).getResultCode());
        until(() -> shown(s, R.id.layout_login).equals("Jan Novák\n"));
    }

    @Test
    public void registrationWithTermsOnlineAndResendLink() throws Exception {
        Activity login = open(settings().get(), R.id.layout_login);
        Activity reg = open(login, R.id.button_register);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the terms button starts nothing and shows a toast instead; the
        // saved network info is restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(reg, R.id.button_terms_of_use);
        assertNull(shadowOf(reg).getNextStartedActivity());
        toast("Chybí připojení k internetu.");
        shadowOf(cm).setActiveNetworkInfo(network);
        assertTrue(open(reg, R.id.button_terms_of_use) instanceof TermsOfUseActivity);
        type(reg, R.id.input_email, "nova@club.example.com", R.id.input_password, "tajneheslo",
                R.id.input_confirm_password, "tajneheslo");
        click(reg, R.id.button_register);
        toast("Registrace proběhla. Potvrďte ji odkazem z e-mailu.");
        // A successful registration finishes its screen, and the login screen underneath can still
        // open the resend-link form.
        assertTrue(reg.isFinishing());
        Activity resend = open(login, R.id.button_resend_link);
        type(resend, R.id.input_email, "nova@club.example.com");
        click(resend, R.id.button_resend_link);
        toast("Aktivační odkaz jsme znovu poslali na váš e-mail.");
    }

    @Test
    public void seasonTicketUnknownThenAddedAndShown() throws Exception {
        signIn(FAN, "heslo123");
        SettingsActivity s = settings().get();
        until(() -> shown(s, R.id.layout_login).equals("Jan Novák\n"));
        click(s, R.id.layout_season_ticket_add);
        // Idling runs the fragment transaction of the add form, so its input fields exist before
        // typing.
        shadowOf(Looper.getMainLooper()).idle();
        type(s, R.id.input_number, "9999", R.id.input_row, "5", R.id.input_seat, "12");
        // The unknown ticket number 9999 gets exactly one toast from the server's reply.
        toastOnce("No such season ticket", () -> click(s, R.id.button_confirm));
        type(s, R.id.input_number, "1001");
        click(s, R.id.button_confirm);
        toast("Permanentka byla přidána.");
        // The sector is not typed; it comes from the server's record for ticket 1001. An empty
        // back stack means the form closed.
        until(() -> shown(s, R.id.frame_layout).contains("Permanentka: 1001\nŘada: 5\nSektor: A1\nSedadlo: 12\n"));
        assertEquals(0, s.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Settings (signed in) -> profile. */
    private Activity profile() throws Exception {
        SettingsActivity s = settings().get();
        until(() -> shown(s, R.id.layout_login).equals("Jan Novák\n"));
        return open(s, R.id.layout_login);
    }

    /** Fills and confirms the password form, opening it first when open is set. */
    private static void changePassword(Activity p, boolean open, String old, String now) {
        if (open) click(p, R.id.button_change_password);
        shadowOf(Looper.getMainLooper()).idle();
        type(p, R.id.input_password_old, old, R.id.input_password_new, now, R.id.input_password_confirm, now);
        click(p, R.id.button_confirm);
    }

    @Test
    public void profileChangesPassword() throws Exception {
        signIn(FAN, "heslo123");
        AppCompatActivity p = (AppCompatActivity) profile();
        assertTrue(shown(p, R.id.frame_layout).startsWith("Jan Novák\n" + FAN + "\n"));
        // "heslo" has 5 characters and fails the minimum length, and the empty new password fails
        // the not-empty rule.
        changePassword(p, true, "heslo", "");
        assertEquals(MIN_LENGTH_ERROR + "Zadejte nové heslo;", errors(p, R.id.input_password_old, R.id.input_password_new));
        changePassword(p, false, "heslo123", "noveheslo");
        toast("Heslo bylo změněno.");
        // A success pops the form off the back stack.
        until(() -> p.getSupportFragmentManager().getBackStackEntryCount() == 0);
        // a wrong old password is the server's message alone: the user stays signed in and can retry
        toastOnce("Wrong old password", () -> changePassword(p, true, "heslo123", "jineheslo"));
        // After a wrong old password the form stays on the back stack, and no login screen is
        // started.
        assertEquals(1, p.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(app.getConfig().loggedIn());
        assertNull(shadowOf(p).getNextStartedActivity());
        toastOnce("Heslo bylo změněno.", () -> changePassword(p, false, "noveheslo", "jineheslo"));
        until(() -> p.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    @Test
    public void logoutClearsOnlyAfterServerConfirms() throws Exception {
        SubscriptionUtils.setLocalSubscription(app, Collections.singleton(2));
        signIn(FAN, "heslo123");
        PurchasedMagazine.savePurchasedMagazines(new String[]{"m2"});
        SubscriptionUtils.refreshToken("tok", app);
        // With a session the server holds the user's channels [1,9], not the device set [2].
        channels("[1,9]");
        Activity p = profile();
        // sparta.server is read when a request is sent, so this port makes the logout request
        // fail.
        System.setProperty("sparta.server", "http://localhost:1");
        click(p, R.id.button_logout);
        toast("Nastala neznámá chyba.");
        assertTrue(app.getConfig().loggedIn());
        // A failed logout keeps the session and the purchased magazines; both are cleared only
        // after the server confirms.
        assertTrue(new Select().from(PurchasedMagazine.class).exists());
        System.setProperty("sparta.server", server.get().url());
        click(profile(), R.id.button_logout);
        until(() -> !app.getConfig().loggedIn());
        assertFalse(new Select().from(PurchasedMagazine.class).exists());
        // After logout the device set [2] is sent to the server again.
        channels("[2]");
    }

    @Test
    public void expiredSessionLandsOnLoginAndTokenSyncs() throws Exception {
        // With a token but no session the server starts with no channels for "tok".
        SubscriptionUtils.refreshToken("tok", app);
        assertEquals("tok", SubscriptionUtils.getToken(app));
        channels("[]");
        SubscriptionUtils.setLocalSubscription(app, Collections.singleton(9));
        User stale = new User();
        stale.sessionKey = "expired";
        app.getConfig().refreshUser(stale);
        // Opening the magazines with the expired key leads the magazine screen to start
        // LoginActivity.
        Activity m = fromMenu(R.id.menu_magazine, MagazineActivity.class).get();
        until(() -> shadowOf(m).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getConfig().session());
        // Once the rejected session is cleared, the device set {9} is what the server holds for
        // the token.
        channels("[9]");
        signIn("petra@club.example.com", "letna2026");
        SubscriptionUtils.refreshToken("tok", app);
        // Refreshing the token while signed in loads the user's profile from the server, and the
        // user's own empty channel set then replaces the device set.
        until(() -> "Petra".equals(app.getConfig().user().name));
        channels("[]");
    }
}
