/*
 * Shows a list of video streams held in a map keyed by stream id, which is updated step by step
 * from fetch results posted on greenrobot EventBus. A fetch is requested on every resume and on
 * every swipe-to-refresh. The result arrives as a VideoStreamsFetchedEvent only while the fragment
 * is between onStart and onStop, because it is registered only then. The adapter wraps the same
 * LongSparseArray instance, so changing mStreams and then calling notifyDataSetChanged is how the
 * list redraws. On stop the stored last-update marker for DATA_VIDEO_STREAMS is cleared.
 */
package callerex.sparta.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import callerex.sparta.R;
import callerex.sparta.adapter.VideoStreamsAdapter;
import callerex.sparta.databinding.FragmentVideoStreamsBinding;
import callerex.sparta.event.VideoStreamsFetchedEvent;
import callerex.sparta.model.VideoStream;
import callerex.sparta.tool.DataUpdateUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.type.DataType;

public class VideoStreamsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "VideoStreamsFragment";

    private VideoStreamsAdapter mAdapter;
    private FragmentVideoStreamsBinding mBinding;
    /**
     * Shared with the adapter by reference. Entries are keyed by stream id, so a repeated id
     * replaces the earlier entry instead of adding a row.
     */
    private LongSparseArray<VideoStream> mStreams;

    public VideoStreamsFragment() {
    }

    public static VideoStreamsFragment newInstance() {
        return new VideoStreamsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_streams, container, false);
        mStreams = new LongSparseArray<>();

        mAdapter = new VideoStreamsAdapter(getActivity(), mStreams);

        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(mAdapter);

        // The map is always empty at this point, so the empty view starts visible until the first
        // successful fetch fills it.
        mBinding.emptyView.setVisibility(mStreams.size() == 0 ? View.VISIBLE : View.GONE);

        mBinding.swipeRefresh.setOnRefreshListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkingUtils.getAvailableStreamVideos(getActivity(), TAG);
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
        DataUpdateUtils.clearLastUpdate(getActivity(), DataType.DATA_VIDEO_STREAMS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(VideoStreamsFetchedEvent event) {
        // Stops the refresh spinner on failure as well as on success, so a failed refresh does not
        // leave it spinning.
        mBinding.swipeRefresh.setRefreshing(false);
        if (event.isSuccess()) {

            for (VideoStream stream : event.videoStreams) {
                mStreams.put(stream.id, stream);
            }

            // Deletions run after additions, so an id present in both lists ends up removed.
            // Deleting an id that is not in the map does nothing.
            for (long deleted : event.deleted) {
                mStreams.delete(deleted);
            }
            mBinding.emptyView.setVisibility(mStreams.size() == 0 ? View.VISIBLE : View.GONE);
        }
        // Also runs on failure, which redraws the unchanged data.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        NetworkingUtils.getAvailableStreamVideos(getActivity(), TAG);
    }
}
