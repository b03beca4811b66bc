/*
 * Checks with Robolectric that each generated data-binding class matches the layout resource whose
 * name is derived from the class name, and that the stats row writes a Stats object's fields into
 * its text views. The first test derives each layout name, looks up its resource id and inflates
 * it through DataBindingUtil. The second inflates ItemStatsBinding directly, sets a Stats and
 * flushes the bindings before reading the row's children.
 */
package callerex.sparta.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callerex.sparta.db.Stats;

@RunWith(RobolectricTestRunner.class)
public class LayoutNameBindingTest {
    /**
     * Both tests inflate through this application-context inflater.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(app);

    @Test
    public void eachLayoutInflatesToItsBindingClass() {
        // A binding class listed here passes only if its layout file is named by the camel case to
        // snake case rule on the next line.
        for (Class<?> c : new Class<?>[]{ActivityDetailNewsBinding.class, ActivityLoginBinding.class,
                ActivityLostPasswordBinding.class, ActivityMagazineBinding.class, ActivityProfileBinding.class,
                ActivityRegistrationBinding.class, ActivityResendActivationLinkBinding.class,
                ActivityStreamVideoBinding.class, ActivityTermsOfUseBinding.class, ActivityVideoStreamsBinding.class,
                FragmentAddTicketBinding.class, FragmentArticlesBinding.class, FragmentChangePasswordBinding.class,
                FragmentDetailSocialNetworkBinding.class, FragmentLiveMatchDetailsBinding.class,
                FragmentMagazinesBinding.class, FragmentMatchGalleryBinding.class, FragmentMatchRostersBinding.class,
                FragmentPageMagazineBinding.class, FragmentProfileBinding.class, FragmentVideoStreamsBinding.class,
                HeaderViewRosterBinding.class, ItemNewsImageBinding.class, ItemRosterBinding.class,
                ItemRosterTitleBinding.class, ItemSettingsLayoutBinding.class, ItemStatsBinding.class,
                ItemStreamBinding.class, ViewCalendarBinding.class}) {
            // Example: ActivityDetailNewsBinding loses every "Binding" to give ActivityDetailNews,
            // gets an underscore between each lowercase and following uppercase letter
            // (Activity_Detail_News), then is lowercased to activity_detail_news.
            String layout = c.getSimpleName().replace("Binding", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            // getIdentifier returns 0 when no layout has this name.
            int id = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            // The layout name is the failure message, so a mismatch names the layout whose
            // generated class differs.
            assertEquals(layout, c, DataBindingUtil.inflate(inflater, id, null, false).getClass());
        }
    }

    @Test
    public void statsRowShowsNameAndCountsWithZeroForMissing() {
        ItemStatsBinding binding = ItemStatsBinding.inflate(inflater, null, false);
        Stats stats = new Stats();
        stats.name = "League";
        // Only the name and goals are set; the count shown in child 1 is never assigned, so it
        // keeps its default.
        stats.goals = 3;
        binding.setStats(stats);
        // Bindings are applied on a later frame unless flushed here, so without this call the text
        // views would not yet hold the values read below.
        binding.executePendingBindings();
        ViewGroup row = (ViewGroup) binding.getRoot();
        assertEquals("League", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("0", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("3", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
