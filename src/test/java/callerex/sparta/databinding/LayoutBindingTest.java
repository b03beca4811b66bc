/*
 * Checks that each layout inflated through DataBindingUtil yields the exact binding class expected
 * for it, including resource-qualified variants picked through Robolectric @Config qualifiers. It
 * also checks that included layouts are exposed as child bindings whose roots sit in the inflated
 * tree. A plain Application is used instead of the app's own, so only inflation and binding run.
 */
package callerex.sparta.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import callerex.sparta.R;

/** The processed layouts inflate into the binding classes that DataBinderMapper picks for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    private static ViewDataBinding inflate(int layout) {
        // With a null parent and attachToParent false, the root is inflated detached; only the
        // runtime class of the binding matters here.
        return DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // Each row pairs a layout id with its expected binding class. Layouts that have qualified
        // variants (activity_live, fragment_news) expect their default Impl class under the
        // default configuration.
        Object[][] table = {
                {R.layout.activity_article_pager, ActivityArticlePagerBinding.class},
                {R.layout.activity_cup, ActivityCupBinding.class},
                {R.layout.activity_live, ActivityLiveBindingImpl.class},
                {R.layout.activity_main_menu, ActivityMainMenuBinding.class},
                {R.layout.activity_match, ActivityMatchBinding.class},
                {R.layout.activity_news, ActivityNewsBinding.class},
                {R.layout.activity_question, ActivityQuestionBinding.class},
                {R.layout.activity_team, ActivityTeamBinding.class},
                {R.layout.fragment_detail_news, FragmentDetailNewsBinding.class},
                {R.layout.fragment_live_match_statistics, FragmentLiveMatchStatisticsBinding.class},
                {R.layout.fragment_match, FragmentMatchBinding.class},
                {R.layout.fragment_match_report, FragmentMatchReportBinding.class},
                {R.layout.fragment_news, FragmentNewsBindingImpl.class},
                {R.layout.fragment_settings, FragmentSettingsBinding.class},
                {R.layout.header_magazine, HeaderMagazineBinding.class},
                {R.layout.header_magazine_stream, HeaderMagazineStreamBinding.class},
                {R.layout.header_view_news, HeaderViewNewsBinding.class},
                {R.layout.item_answer, ItemAnswerBinding.class},
                {R.layout.item_article, ItemArticleBinding.class},
                {R.layout.item_live_match_message, ItemLiveMatchMessageBinding.class},
                {R.layout.item_magazine, ItemMagazineBinding.class},
                {R.layout.item_news, ItemNewsBinding.class},
                {R.layout.view_main_menu_buttons, ViewMainMenuButtonsBinding.class},
                {R.layout.view_match_field, ViewMatchFieldBinding.class},
                {R.layout.view_no_connection, ViewNoConnectionBinding.class},
                {R.layout.view_player_profile, ViewPlayerProfileBinding.class},
        };
        for (Object[] row : table) {
            // Class equality fails on a subclass, so the table pins the exact class the mapper
            // chose.
            assertEquals(row[1], inflate((Integer) row[0]).getClass());
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLiveLayoutTakesItsOwnBinding() {
        // The sw600dp qualifier selects the tablet variant of activity_live, which is bound by its
        // own Impl class.
        assertEquals(ActivityLiveBindingSw600dpImpl.class, inflate(R.layout.activity_live).getClass());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeNewsLayoutTakesItsOwnBinding() {
        // The cast to the common FragmentNewsBinding type works for every variant; only the
        // runtime class shows which one was picked.
        FragmentNewsBinding binding = (FragmentNewsBinding) inflate(R.layout.fragment_news);
        assertEquals(FragmentNewsBindingLargeImpl.class, binding.getClass());
        // The included header's binding root must be the same view found by id in the inflated
        // tree, not a separate copy.
        assertSame(binding.getRoot().findViewById(R.id.header), binding.header.getRoot());
    }

    @Test
    public void cupBindsTheIncludedCalendar() {
        ActivityCupBinding binding = (ActivityCupBinding) inflate(R.layout.activity_cup);
        // The included calendar layout is reached through containerCalendar, and its root is the
        // view with the id container_calendar.
        assertSame(binding.getRoot().findViewById(R.id.container_calendar), binding.containerCalendar.getRoot());
    }
}
