/*
 * Shows a list of news items, starting from the cached list and then asking the server for the
 * newest batch, with older pages requested as the list is scrolled to its end. Each reply comes
 * back as a NewsFetchedEvent to the subscriber method, which ends the loading state and merges the
 * batch through addNews. The inherited syncing flag lets only one request run at a time and is
 * cleared only by that event. On tablets a header shows the first item and a child detail pane
 * shows a tapped item's text; on phones a tap opens a separate activity.
 */
package callerex.sparta.ui.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.databinding.FragmentNewsBinding;
import callerex.sparta.db.news.SpartaNews;
import callerex.sparta.event.NewsFetchedEvent;
import callerex.sparta.interfaces.EndlessRecyclerViewScrollListener;
import callerex.sparta.tool.DatabaseUtils;
import callerex.sparta.tool.DateUtils;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.ui.activity.NewsDetailActivity;

public class NewsFragment extends BaseNewsFragment<SpartaNews> implements View.OnClickListener {

    private static final String TAG = NewsFragment.class.getName();
    private FragmentNewsBinding mBinding;
    private NewsDetailFragment mDetailFragment;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        mData = SpartaNews.getNews();
        mBinding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recycler.setLayoutManager(layoutManager);
        // Scrolling near the end asks for the page older than the last loaded item; the listener's
        // loading state is reset when the reply event arrives.
        mListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                fetchData(false);
            }
        };
        mBinding.recycler.addOnScrollListener(mListener);
        mAdapter = new NewsAdapter<>(mData, this, getActivity());
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        if (MyUtils.isTablet(getActivity())) {
            setHeader();
            mBinding.header.getRoot().setOnClickListener(this);
            // The detail pane exists only on tablets, which is why onNewsClicked uses it only in
            // that case; replace() puts it in place of any fragment already in the container.
            mDetailFragment = NewsDetailFragment.newInstance("");
            getChildFragmentManager().beginTransaction().replace(R.id.detail, mDetailFragment).commit();
        }
        fetchData(true);
        // Reflects only the cached list at creation; the event handler hides it once a non-empty
        // batch arrives.
        mBinding.emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        return mBinding.getRoot();
    }

    private void setHeader() {
        if (!mData.isEmpty() && MyUtils.isTablet(getActivity())) {
            super.setHeader(mData.get(0), mBinding.header.titleNews, mBinding.header.imageNews);
        }
    }

    @Subscribe
    public void onEventMainThread(NewsFetchedEvent event) {
        // The refresh spinner, the syncing flag and the scroll loader are reset before anything
        // else, on success and failure alike, so the next fetch is not blocked.
        mBinding.swipeRefreshLayout.setRefreshing(false);
        syncing = false;
        mListener.setLoading(false);
        // Errors are shown only while this fragment is the visible page.
        if (!event.isSuccess() && isMenuVisible()) {
            showErrorResponse(event.isNetworkError());
        } else if (!event.news.isEmpty()) {
            mBinding.emptyView.setVisibility(View.GONE);
            addNews(event.news);
            mAdapter.notifyDataSetChanged();
            setHeader();
        }
    }

    /**
     * Expects a non-empty list, since it reads news.get(0); the event handler checks this. A batch
     * whose first id matches the current first item is dropped as a repeat. If the batch's first
     * item is not older than the current first item, it is a fresh top page: the list and database
     * table are cleared and replaced by it. Otherwise it is an older page and is only appended, so
     * the database keeps the top page alone.
     */
    public void addNews(List<SpartaNews> news) {
        if (mData.isEmpty() || !news.get(0).newsId.equals(mData.get(0).newsId)) {
            if (mData.isEmpty() || !news.get(0).date.before(mData.get(0).date)) {
                mData.clear();
                DatabaseUtils.clearDb(SpartaNews.class);
                DatabaseUtils.saveList(news);
            }
            mData.addAll(news);
        }
    }

    @Override
    public void onNewsClicked(int position) {
        if (!MyUtils.isTablet(getActivity())) {
            NewsDetailActivity.startActivity(getActivity(), mData.get(position).text);
        } else {
            mDetailFragment.setText(mData.get(position).text);
        }
    }

    @Override
    protected void fetchData(boolean recent) {
        if (!syncing) {
            syncing = true;
            // With no value after latest, the server is asked for the newest items.
            String url = "v1/news/wrapped?latest";
            // An older page is keyed by the last, oldest loaded item. For example, recent=false
            // with items loaded gives "v1/news/wrapped?latest=" followed by that item's date in
            // ISO form.
            if (!mData.isEmpty() && !recent) {
                Date oldestUpdate = mData.get(mData.size() - 1).date;
                url += ("=" + DateUtils.getIsoDate(oldestUpdate));
            }
            NetworkingUtils.loadNews(getActivity(), TAG, url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:
                // The header shows the first item; with none loaded it opens nothing.
                if (!mData.isEmpty()) {
                    onNewsClicked(0);
                }
                break;
        }
    }
}
