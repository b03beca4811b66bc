/*
 * Starts StandInServer on a free port and points the app at it through the sparta.server property.
 * It then brings MainMenuActivity through create, start and resume, and keeps the main looper
 * running for three seconds so server replies can update the screen. Finally it walks the visible
 * view tree and draws the decor view to a bitmap. The finally block clears the property and stops
 * the server even when a step throws.
 */
package callerex.sparta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import callerex.sparta.ui.activity.MainMenuActivity;
import sparta.standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the stand-in server, then MyApplication and the launcher activity
 * under Robolectric with `sparta.server` set; prints the screen's visible texts and ids, saves a PNG
 * to target/start/main-menu.png and exits. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; url() reports the address that was actually
        // bound.
        StandInServer server = StandInServer.start(0);
        System.setProperty("sparta.server", server.url());
        try {
            MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
            // Responses arrive on other threads, so the loop keeps draining the main looper for a
            // fixed three seconds. It never stops early, even if everything has already loaded.
            long deadline = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("=== " + activity.getClass().getSimpleName() + " (server " + server.url() + ")");
            print(root, "");
            File out = new File("target/start/main-menu.png");
            out.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("=== screenshot: " + out.getAbsolutePath());
        } finally {
            System.clearProperty("sparta.server");
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + entryName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an id nor text prints no line, but its children are still visited,
        // each level indented two more spaces.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
