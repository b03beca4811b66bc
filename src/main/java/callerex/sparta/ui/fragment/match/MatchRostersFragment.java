/*
 * Lists the home and away rosters of one match, which is looked up by the id that newInstance
 * stores. onCreateView fills two lists from the stored match and hands both to one adapter. When
 * both lists are empty, it hides the list and shows a message chosen by whether the match was
 * played. Between onStart and onStop, each MatchDetailsFetchedEvent reloads both lists from the
 * stored match rather than from the event. It then brings the list back if either side has
 * entries.
 */
package callerex.sparta.ui.fragment.match;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.RosterAdapter;
import callerex.sparta.databinding.FragmentMatchRostersBinding;
import callerex.sparta.db.Match;
import callerex.sparta.db.Roster;
import callerex.sparta.event.MatchDetailsFetchedEvent;

public class MatchRostersFragment extends Fragment {

    private static final String ARGUMENT_MATCH_ID = "MatchRostersFragment.MATCH_ID";

    private FragmentMatchRostersBinding mBinding;

    private RosterAdapter mAdapter;

    private Match mMatch;
    private List<Roster> mHomeRosters;
    private List<Roster> mAwayRosters;

    public static MatchRostersFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putLong(ARGUMENT_MATCH_ID, match.matchId);
        MatchRostersFragment fragment = new MatchRostersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_rosters, container, false);

        long matchId = getArguments().getLong(ARGUMENT_MATCH_ID, -1);
        mMatch = Match.getMatchById(matchId);

        // getRosters(true) gives the home side and false gives the away side, in the same order
        // the adapter takes them.
        mHomeRosters = mMatch.getRosters(true);
        mAwayRosters = mMatch.getRosters(false);

        mAdapter = new RosterAdapter(getActivity(), mHomeRosters, mAwayRosters, mMatch);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setMenuView(getActivity().findViewById(R.id.button_home));

        // The list is hidden only when both sides are empty; if one side has entries, the list
        // stays visible.
        if (mHomeRosters.isEmpty() && mAwayRosters.isEmpty()) {
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.emptyView.setText(getString(mMatch.wasPlayed() ? R.string.empty_match_roster
                    : R.string.empty_match_not_played));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The rosters are read back from the match on every event, whatever its result.
     */
    @Subscribe
    public void onEvent(MatchDetailsFetchedEvent event) {
        // The lists are cleared and refilled in place because the adapter holds these same
        // instances; assigning new lists would leave the adapter on the old ones.
        mHomeRosters.clear();
        mHomeRosters.addAll(mMatch.getRosters(true));

        mAwayRosters.clear();
        mAwayRosters.addAll(mMatch.getRosters(false));

        mAdapter.notifyDataSetChanged();

        // This only ever reveals the list; the empty state is never shown again here.
        if (!mHomeRosters.isEmpty() || !mAwayRosters.isEmpty()) {
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);
        }
    }
}
