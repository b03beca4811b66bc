/*
 * Shows the written report of one match by binding the stored match, looked up by the id that
 * newInstance put in the arguments, to the layout. When the match has no description, it shows a
 * message chosen by whether the match was played. This fragment subscribes to no events, so it
 * shows the match as stored when the view was created.
 */
package callerex.sparta.ui.fragment.match;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentMatchReportBinding;
import callerex.sparta.db.Match;

public class MatchReportFragment extends Fragment {

    private static final String ARGUMENT_MATCH_ID = "MatchReportFragment.MATCH_ID";

    private FragmentMatchReportBinding mBinding;

    public static MatchReportFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putLong(ARGUMENT_MATCH_ID, match.matchId);
        MatchReportFragment fragment = new MatchReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_report, container, false);
        // -1 is read only when the argument is absent; newInstance always sets it.
        long matchId = getArguments().getLong(ARGUMENT_MATCH_ID, -1);
        Match match = Match.getMatchById(matchId);
        mBinding.setMatch(match);
        mBinding.scrollView.setMenuView(getActivity().findViewById(R.id.button_home));
        // TextUtils.isEmpty treats null and "" alike, so both show the empty message.
        if (TextUtils.isEmpty(match.description)) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.emptyView.setText(getString(match.wasPlayed() ? R.string.empty_match_report
                    : R.string.empty_match_not_played));
        }
        return mBinding.getRoot();
    }
}
