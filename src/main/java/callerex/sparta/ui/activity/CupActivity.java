/*
 * Lists the matches of one competition in a pager or, after a toggle, in a calendar fragment.
 * onCreate builds the competition list with a synthetic "all" entry first, picks the starting
 * competition and fills mMatches. onResume asks for a reload, and the MatchesFetchedEvent handler
 * refreshes the list. The picker dialog swaps the selected competition, and refreshMatches then
 * refills mMatches in place for both the adapter and the calendar.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.adapter.MatchesPagerAdapter;
import callerex.sparta.component.CalendarFragment;
import callerex.sparta.databinding.ActivityCupBinding;
import callerex.sparta.db.Cup;
import callerex.sparta.db.Match;
import callerex.sparta.event.MatchesFetchedEvent;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;

import uk.me.lewisdeane.ldialogs.CustomListDialog;

public class CupActivity extends BaseActivity implements View.OnClickListener{

    private static final String EXTRA_IS_CZECH_LEAGUE = "CupActivity.IS_CZECH_LEAGUE";
    private static final String TAG = "CupActivity";

    private ActivityCupBinding mBinding;
    /**
     * Cleared and refilled in place rather than replaced; the same object goes to the adapter and
     * to the calendar fragment.
     */
    private List<Match> mMatches;
    private MatchesPagerAdapter mAdapter;
    private Cup mSelectedCup;
    private List<Cup> mAllCups;
    private boolean isCzechLeagueScreen;

    private CalendarFragment mCalendarFragment;
    /**
     * True while the calendar is shown; it also keeps the empty-list message hidden.
     */
    private boolean mIsCalendar = false;

    public static void startActivity(Context context, boolean isCzechLeague) {
        Intent intent = new Intent(context, CupActivity.class);
        intent.putExtra(EXTRA_IS_CZECH_LEAGUE, isCzechLeague);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cup);

        MyUtils.setMenuAction(this, mBinding.buttonHome);

        mAllCups = new ArrayList<>(Cup.getCups());
        // A placeholder entry with only a name, inserted at index 0 so the dialog lists it first.
        Cup allCup = new Cup();
        allCup.name = getResources().getString(R.string.competition_all);
        mAllCups.add(0, allCup);

        isCzechLeagueScreen = getIntent().getBooleanExtra(EXTRA_IS_CZECH_LEAGUE, false);

        if(isCzechLeagueScreen) {
            // A league screen starts on the cup with id 1. The lookup can return null, and onEvent
            // retries it.
            mSelectedCup = Cup.getCupById(1);
        } else {
            mSelectedCup = mAllCups.get(0);
        }

        mMatches = new ArrayList<>();
        mAdapter = new MatchesPagerAdapter(getSupportFragmentManager(), mMatches);
        mBinding.pager.setAdapter(mAdapter);

        refreshMatches();
        // Moves to the last match that has already begun; see getNextMatchPosition.
        mBinding.pager.setCurrentItem(getNextMatchPosition());

        mBinding.setCup(mSelectedCup);
        mBinding.setIsCzechLeague(isCzechLeagueScreen);
        mBinding.setCalendar(false);
        mBinding.executePendingBindings();
        mBinding.buttonPicker.setOnClickListener(this);
        mBinding.buttonSwitchView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a reload on every resume.
        NetworkingUtils.loadMatches(this, TAG);
    }

    @Subscribe
    public void onEvent(MatchesFetchedEvent event) {
        // Only the league screen retries, since other screens start on the placeholder entry,
        // which is never null.
        if(mSelectedCup == null && isCzechLeagueScreen) {
            mSelectedCup = Cup.getCupById(1);
            mBinding.setCup(mSelectedCup);
            mBinding.executePendingBindings();
        }
        refreshMatches();
    }

    private void setUpCalendar() {
        // Created once and reused; replace() puts it into the calendar container.
        if(mCalendarFragment == null) {
            mCalendarFragment = CalendarFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.calendar, mCalendarFragment)
                .commit();
    }

    private int getNextMatchPosition() {
        Date date = new Date(System.currentTimeMillis());
        int i = 0;
        // Counts the leading matches that began before now, so the matches must be in ascending
        // date order. With two past matches and then one upcoming, i stops at 2 and the method
        // returns 1. With no past match it returns -1.
        while (i < mMatches.size() && mMatches.get(i).dateTime.before(date)) {
            i++;
        }
        return i - 1;
    }

    void refreshMatches() {
        // With no selected cup, the list is left as it was and only the empty message shows,
        // unless the calendar is up.
        if(mSelectedCup == null) {
            mBinding.emptyMatches.setVisibility(mIsCalendar ? View.GONE : View.VISIBLE);
        } else {
            mMatches.clear();
            mMatches.addAll(mSelectedCup.getMatches());
            mAdapter.notifyDataSetChanged();
            mBinding.emptyMatches.setVisibility(!mMatches.isEmpty() || mIsCalendar ? View.GONE :
                    View.VISIBLE);
            if(!mIsCalendar) {
                // Only the pager view jumps to the latest started match.
                mBinding.pager.setCurrentItem(getNextMatchPosition());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_picker:
                showSelectLeagueDialog();
                break;
            case R.id.button_switch_view:
                // Flips the mode, then setViews updates the fragment and the empty message before
                // the calendar binding variable is set.
                mIsCalendar = !mIsCalendar;
                setViews();
                mBinding.setVariable(BR.calendar, mIsCalendar);
                mBinding.executePendingBindings();
                break;
        }
    }

    private void setViews() {
        if(mIsCalendar) {
            // Creates and attaches the fragment the first time calendar mode is turned on, so
            // mCalendarFragment is not null below.
            if(mCalendarFragment == null) setUpCalendar();
            mCalendarFragment.setMatches(mMatches);
            mBinding.emptyMatches.setVisibility(View.GONE);
        } else {
            mBinding.emptyMatches.setVisibility(mMatches.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void showSelectLeagueDialog() {
        List<String> cupNames = new ArrayList<>();
        // The names are in the same order as mAllCups, so the dialog index i picks the matching
        // cup.
        for (int i = 0 ; i < mAllCups.size(); i++) {
            cupNames.add(mAllCups.get(i).name);
        }

        MyUtils.showListItemDialog(this, cupNames.toArray(new String[cupNames.size()]),
                getResources().getString(R.string.dialog_title_select_league),
                new CustomListDialog.ListClickListener() {
            @Override
            public void onListItemSelected(int i, String[] strings, String s) {
                mSelectedCup = mAllCups.get(i);
                mBinding.setCup(mSelectedCup);
                mBinding.executePendingBindings();
                if(!mIsCalendar) {
                    refreshMatches();
                } else {
                    // In calendar mode the fragment must also get the refreshed list. mIsCalendar
                    // being true means setViews has already created the fragment.
                    refreshMatches();
                    mCalendarFragment.setMatches(mMatches);
                }
            }
        });
    }
}
