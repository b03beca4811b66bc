/*
 * Shows the photos of one match in a grid and adds photos that arrive later through the event bus.
 * newInstance stores only the match id. onCreateView looks up the stored match by that id, builds
 * the adapter on the match's photo list and shows an empty message when the list has no photos.
 * Between onStart and onStop, MatchDetailsFetchedEvent appends the event's photos to that same
 * list and hides the message once any photos exist.
 */
package callerex.sparta.ui.fragment.match;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.MatchGalleryAdapter;
import callerex.sparta.databinding.FragmentMatchGalleryBinding;
import callerex.sparta.db.Match;
import callerex.sparta.db.MatchPhoto;
import callerex.sparta.event.MatchDetailsFetchedEvent;
import callerex.sparta.tool.MyUtils;

public class MatchGalleryFragment extends Fragment {

    private static final String ARGUMENT_MATCH_ID = "MatchGalleryFragment.MATCH_ID";

    private FragmentMatchGalleryBinding mBinding;

    private MatchGalleryAdapter mAdapter;

    private Match mMatch;
    /**
     * This is the list instance the adapter was built with, so appending to it and then notifying
     * the adapter updates the grid.
     */
    private List<MatchPhoto> mPhotos;

    public static MatchGalleryFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putLong(ARGUMENT_MATCH_ID, match.matchId);
        MatchGalleryFragment fragment = new MatchGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_gallery, container, false);

        // -1 is read only when the argument is absent; newInstance always sets it.
        long matchId = getArguments().getLong(ARGUMENT_MATCH_ID, -1);
        mMatch = Match.getMatchById(matchId);

        mPhotos = mMatch.getPhotos();
        mAdapter = new MatchGalleryAdapter(mPhotos, getActivity());
        mBinding.recycler.setHasFixedSize(true);
        // Tablets get five columns and other devices three.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(getActivity(), MyUtils.isTablet(getActivity()) ? 5 : 3));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setMenuView(getActivity().findViewById(R.id.button_home));

        // The message depends on the match state: a played match with no photos gets the
        // empty-gallery text, and an unplayed match gets the not-played text.
        if (mPhotos.isEmpty()) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.emptyView.setText(getString(mMatch.wasPlayed() ? R.string.empty_match_gallery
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

    @Subscribe
    public void onEvent(MatchDetailsFetchedEvent event) {
        if (event.isSuccess()) {
            // Photos are appended rather than replaced, so each successful event adds its photos
            // after the ones already shown.
            mPhotos.addAll(Arrays.asList(event.photos));
            mAdapter.notifyDataSetChanged();
            if (!mPhotos.isEmpty()) mBinding.emptyView.setVisibility(View.GONE);
        }
    }
}
