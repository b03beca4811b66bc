package callerex.sparta.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentMatchBinding;
import callerex.sparta.db.Match;
import callerex.sparta.ui.activity.MatchActivity;

public class MatchesPagerAdapter extends FragmentStatePagerAdapter {

    private List<Match> matches;

    public MatchesPagerAdapter(FragmentManager fm, List<Match> matches) {
        super(fm);
        this.matches = matches;
    }

    @Override
    public Fragment getItem(int position) {
        return MatchFragment.newInstance(matches.get(position));
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes the full width of the pager.
        return 1;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    public static class MatchFragment extends Fragment implements View.OnClickListener {

        public static final String MATCH_ID = "match_id";

        private Match mMatch;

        private FragmentMatchBinding mBinding;


        public static MatchFragment newInstance(Match match) {
            MatchFragment f = new MatchFragment();

            Bundle args = new Bundle();
            // Only the id goes into the Bundle, so the fragment can be rebuilt from its arguments
            // alone.
            args.putLong(MATCH_ID, match.matchId);
            f.setArguments(args);

            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Uses -1 as the fallback id when no argument was stored; the result is used as is in
            // onCreateView.
            mMatch = Match.getMatchById(getArguments().getLong(MATCH_ID, -1));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match, container, false);

            mBinding.setMatch(mMatch);
            mBinding.executePendingBindings();

            // The whole card takes taps and opens MatchActivity for this match's id.
            mBinding.root.setOnClickListener(this);

            Picasso.with(getActivity())
                    .load("http://" + mMatch.homeLogo)
                    .into(mBinding.imageHomeTeam);
            Picasso.with(getActivity())
                    .load("http://" + mMatch.visitorsLogo)
                    .into(mBinding.imageAwayTeam);

            return mBinding.getRoot();
        }

        @Override
        public void onClick(View view) {
            MatchActivity.startActivity(getActivity(), mMatch.matchId);
        }
    }

}
