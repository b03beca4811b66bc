/*
 * Static helpers shared by the screens: ending a session through EventBus, toasting a Volley
 * error's body on the main thread, wiring a home button to the main menu, showing a plain list
 * dialog, and answering connectivity, screen size, wifi and HTML questions. The class holds no
 * state, and no helper calls another.
 */
package callerex.sparta.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.nio.charset.Charset;

import callerex.sparta.R;
import callerex.sparta.event.SessionExpiredEvent;
import callerex.sparta.ui.activity.MainMenuActivity;

import uk.me.lewisdeane.ldialogs.CustomListDialog;

public final class MyUtils {

    /**
     * The constructor is private and the class has only static members, so the class is never
     * instantiated.
     */
    private MyUtils() {
    }

    /** Posts SessionExpiredEvent; the visible activity logs the user out and opens login. */
    public static void forceLogout(Context context) {
        // The default EventBus delivers the event to whatever subscribers are registered at that
        // moment. Nothing here waits for them.
        EventBus.getDefault().post(new SessionExpiredEvent());
    }

    /**
     * Toasts the server's message (the error body), or a generic error when there is none. Safe to
     * call from Volley's network thread.
     */
    public static void showRequestResponse(Context context, VolleyError error) {
        // The application context is taken here, before the hop to the main thread, so the posted
        // toast uses it instead of the caller's context.
        final Context app = context.getApplicationContext();
        // A null error, a missing response, a null body or an empty body all fall back to the
        // generic string. Any other body is decoded as UTF-8 and shown exactly as received. For
        // example, a 401 whose body reads Session expired becomes that toast text.
        final String message = error != null && error.networkResponse != null && error.networkResponse.data != null
                && error.networkResponse.data.length > 0
                ? new String(error.networkResponse.data, Charset.forName("UTF-8"))
                : app.getString(R.string.toast_unknown_error);
        // A toast needs a looper thread. Posting to the main looper lets this method run on any
        // thread, including Volley's delivery or worker threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The home button opens the main menu on top of the back stack. */
    public static void setMenuAction(final Activity activity, View menuButton) {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MainMenuActivity.class);
                // CLEAR_TOP finishes the activities that sit above an existing MainMenuActivity in
                // the task. SINGLE_TOP hands the intent to that instance instead of creating a
                // second one. If no instance exists, a new one starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * The dialog is a platform AlertDialog, but taps are reported through the CustomListDialog
     * listener interface. AlertDialog closes the dialog after an item is tapped.
     */
    public static void showListItemDialog(Context context, final String[] items, String title,
                                          final CustomListDialog.ListClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The value of which is the tapped row's index in items. The listener
                        // receives that index, the whole array and the tapped label.
                        listener.onListItemSelected(which, items, items[which]);
                    }
                })
                .show();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If there is no ConnectivityManager or no active network, the result is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp is the shorter screen side in dp, so rotation does not change the
        // answer. A 600x960 dp device counts as a tablet; a 360x640 dp phone does not.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The SSID as Android gives it, in double quotes, e.g. "SPARTA"; null without wifi. */
    public static String getWifiName(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If the manager or its connection info is missing, the method returns null.
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getSSID();
    }

    /** Null stays null. */
    public static Spanned fromHtml(String html) {
        return html == null ? null : Html.fromHtml(html);
    }
}
