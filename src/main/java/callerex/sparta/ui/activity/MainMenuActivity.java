/*
 * Shows the main menu and keeps its set of enabled buttons in step with the server. On creation, a
 * stored User row, if there is one, is passed to config().refreshUser, and then every User row is
 * deleted. The layout is then bound, and one click listener serves all buttons. The enabled set
 * comes from a saved preference array, or from defaultMenu when none is saved. Each resume fetches
 * a fresh array that, when non-empty, overwrites the preference and redraws the buttons. Every
 * button click also triggers a banner check before navigating.
 */
package callerex.sparta.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.eventbus.Subscribe;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityMainMenuBinding;
import callerex.sparta.db.User;
import callerex.sparta.event.StreamActivityChangedEvent;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.GsonRequest;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.PreferencesUtils;
import callerex.sparta.tool.VideoStreamUtils;
import callerex.sparta.type.MenuType;

public class MainMenuActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = MainMenuActivity.class.getSimpleName();
    private static final String PREF_ACTIVE_MENU = "active_menu";

    private ActivityMainMenuBinding mBinding;

    /**
     * Menu ids that are enabled when the saved active list is empty; refreshViews turns them into
     * a set.
     */
    public final Integer[] defaultMenu = new Integer[]{MenuType.MENU_CUP, MenuType.MENU_MAGAZINE, MenuType.MENU_TEAM,
            MenuType.MENU_CZECH_LEAGUE, 5, MenuType.MENU_NEWS, MenuType.MENU_QUESTION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and before any view is inflated, so the
        // layout is built with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        User user = new Select()
                .from(User.class)
                .executeSingle();

        // The loaded row is handed to config().refreshUser before the Delete removes every User
        // row, so the call still receives the object.
        if (user != null) {
            config().refreshUser(user);

            user.subscribedPushes = new HashSet<>();
            new Delete().from(User.class).execute();
        }

        // Inflate the layout
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_menu);

        mBinding.buttonSettings.setOnClickListener(this);
        mBinding.viewButtons.menuCup.setOnClickListener(this);
        mBinding.viewButtons.menuLive.setOnClickListener(this);
        mBinding.viewButtons.menuMagazine.setOnClickListener(this);
        mBinding.viewButtons.menuNews.setOnClickListener(this);
        mBinding.viewButtons.menuQuestionDay.setOnClickListener(this);
        mBinding.viewButtons.menuCzechLeague.setOnClickListener(this);
        mBinding.viewButtons.menuTeam.setOnClickListener(this);

        // Needs mBinding, so it runs after the layout is bound; the saved or default menu is shown
        // before the network answer arrives.
        refreshViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadActiveMenu();
        NetworkingUtils.getActiveStream(this, TAG);

    }

    @Subscribe
    public void onEvent(StreamActivityChangedEvent event) {
        VideoStreamUtils.checkAndShowNotification(this);
    }

    private void refreshViews() {
        // Builds the enabled set from the saved array, or from defaultMenu when that array is
        // empty. The HashSet drops duplicates, so a saved [1, 1, 3] enables 1 and 3.
        Integer[] active = PreferencesUtils.getIntArray(PREF_ACTIVE_MENU, MainMenuActivity.this);
        if (active.length == 0) {
            active = defaultMenu;
        }
        Set<Integer> activeMenu = new HashSet<>(Arrays.asList(active));
        mBinding.viewButtons.setActive(activeMenu);
        mBinding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {

        // Runs before the switch, so every click checks for new banners, including clicks on ids
        // the switch does not handle.
        NetworkingUtils.checkNewBanners(this, TAG);

        switch (v.getId()) {
            case R.id.button_settings:
                SettingsActivity.startActivity(this);
                break;
            case R.id.menu_news:
                NewsActivity.startActivity(this);
                break;
            case R.id.menu_live:
                LiveActivity.startActivity(this);
                break;
            case R.id.menu_cup:
                // The cup and Czech league buttons open the same activity and differ only in the
                // boolean passed.
                CupActivity.startActivity(this, false);
                break;
            case R.id.menu_magazine:
                MagazineActivity.startActivity(this);
                break;
            case R.id.menu_team:
                TeamActivity.startActivity(this);
                break;
            case R.id.menu_czech_league:
                CupActivity.startActivity(this, true);
                break;
            case R.id.menu_question_day:
                QuestionActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    private void loadActiveMenu() {
        GsonRequest<Integer[]> getMenus = new GsonRequest<>("https://app.club.example/api/v1/menus/active/", Integer[].class, new Response.Listener<Integer[]>() {
            @Override
            public void onResponse(Integer[] menus) {
                // An empty array is ignored, so the saved list, or the default, stays in use. A
                // non-empty array replaces the preference and redraws the buttons.
                if (menus.length != 0) {
                    PreferencesUtils.savePreferences(PREF_ACTIVE_MENU, menus, MainMenuActivity.this);
                    refreshViews();
                }
            }
        }, new Response.ErrorListener() {
            // On failure nothing changes, and the current menu stays until the next resume sends
            // the request again.
            @Override
            public void onErrorResponse(VolleyError error) {
                // nothing to do here
            }
        });
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(getMenus);

    }

}
