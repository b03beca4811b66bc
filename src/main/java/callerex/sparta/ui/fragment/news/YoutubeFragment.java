/*
 * Lists YouTube videos, starting from the cached list and page token saved in preferences, then
 * loads more through YoutubeAsyncTask. Results come back as YoutubeVideosFetchedEvent to onEvent,
 * which clears the inherited syncing flag and merges the batch through addItems. The page token in
 * mToken is carried from each reply into the next fetch. A tapped video opens in the YouTube
 * standalone player when the YouTube service is available, and otherwise as a watch URL in a
 * browser or other viewer.
 */
package callerex.sparta.ui.fragment.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.common.eventbus.Subscribe;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.databinding.FragmentNewsBinding;
import callerex.sparta.db.news.YoutubeVideo;
import callerex.sparta.event.YoutubeVideosFetchedEvent;
import callerex.sparta.interfaces.EndlessRecyclerViewScrollListener;
import callerex.sparta.net.task.YoutubeAsyncTask;
import callerex.sparta.tool.DatabaseUtils;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.PreferencesUtils;

public class YoutubeFragment extends BaseNewsFragment<YoutubeVideo> implements View.OnClickListener {

    private FragmentNewsBinding mBinding;
    private String mToken;

    public static YoutubeFragment newInstance() {
        return new YoutubeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        mData = YoutubeVideo.getVideos();
        // Restoring the saved token before the first fetchData lets the task start from the page
        // stored with the cached videos.
        mToken = PreferencesUtils.getString("youtube_token", getActivity());
        fetchData(true);
        mAdapter = new NewsAdapter<>(mData, this, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                fetchData(false);
            }
        };
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.addOnScrollListener(mListener);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.executePendingBindings();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        if (MyUtils.isTablet(getActivity())) {
            setHeader();
            mBinding.header.getRoot().setOnClickListener(this);
            mBinding.recycler.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mBinding.emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        return mBinding.getRoot();
    }

    @Subscribe
    public void onEvent(YoutubeVideosFetchedEvent event) {
        // Loading state is reset first, whether the fetch worked or not, so later fetches are not
        // blocked by syncing.
        mBinding.swipeRefreshLayout.setRefreshing(false);
        syncing = false;
        mListener.setLoading(false);
        if (!event.isSuccess() && isMenuVisible()) {
            showErrorResponse(event.isNetworkError());
        } else if (!event.videos.isEmpty()) {
            mBinding.emptyView.setVisibility(View.GONE);
            addItems(event.videos, event.nextPage);
            mAdapter.notifyDataSetChanged();
            setHeader();
        }
    }

    /**
     * The videos list must be non-empty; onEvent checks this. A batch starting with the current
     * first video is dropped. A recent batch replaces the cached table and list, and its next-page
     * token is saved with it, so the saved token always belongs to the cached top page. Any
     * accepted batch updates mToken, so the next scroll fetch continues after this batch.
     */
    private void addItems(List<YoutubeVideo> videos, String nextPageToken) {
        if (mData.isEmpty() || !videos.get(0).videoId.equals(mData.get(0).videoId)) {
            if (isRecent(videos.get(0))) {
                DatabaseUtils.clearDb(YoutubeVideo.class);
                DatabaseUtils.saveList(videos);
                mData.clear();
                PreferencesUtils.savePreferences("youtube_token", nextPageToken, getActivity());
            }
            mToken = nextPageToken;
            mData.addAll(videos);
        }
    }

    /**
     * Equal timestamps count as recent. For example, a batch whose first publishedAt is 200
     * against a current first of 150 replaces the list, while one at 100 is an older page and is
     * appended.
     */
    private boolean isRecent(YoutubeVideo newVideo) {
        return mData.isEmpty() || newVideo.publishedAt >= mData.get(0).publishedAt;
    }

    private void setHeader() {
        if (!mData.isEmpty() && MyUtils.isTablet(getActivity())) {
            super.setHeader(mData.get(0), mBinding.header.titleNews, mBinding.header.imageNews);
        }
    }

    @Override
    public void onNewsClicked(int position) {
        YoutubeVideo youtubeVideo = mData.get(position);
        // Anything other than SUCCESS, such as a missing or outdated YouTube app, uses the browser
        // fallback below.
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity())
                .equals(YouTubeInitializationResult.SUCCESS)) {
            Intent intent = YouTubeStandalonePlayer.createVideoIntent(getActivity(),
                    "YOUR_YOUTUBE_API_KEY", youtubeVideo.videoId);
            startActivity(intent);
        } else {
            String path = "https://www.youtube.com/watch?v=" + youtubeVideo.videoId;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(path));
            startActivity(browserIntent);
        }
    }

    @Override
    protected void fetchData(boolean recent) {
        // Only one task runs at a time; syncing is cleared in onEvent when the result event
        // arrives.
        if (!syncing) {
            syncing = true;
            YoutubeAsyncTask asyncTask = new YoutubeAsyncTask(getActivity(), mToken);
            asyncTask.execute(recent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:
                // The header shows the first video; with none loaded it opens nothing.
                if (!mData.isEmpty()) {
                    onNewsClicked(0);
                }
                break;
        }
    }
}
