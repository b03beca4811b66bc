/*
 * Shows the Facebook posts cached in the database and refreshes them from the network.
 * onCreateView loads the cache. If nothing is cached it fetches the first page at once; otherwise
 * it restores the next-page token saved with the last fresh page. fetchData starts a load through
 * NetworkingUtils, guarded by syncing, and FacebookPostsFetchedEvent ends it. A failure shows a
 * toast while the fragment's menu is visible, and a non-empty result goes through addItems, which
 * decides whether to replace the cache or append to it.
 */
package callerex.sparta.ui.fragment.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.databinding.FragmentNewsBinding;
import callerex.sparta.db.news.FacebookPost;
import callerex.sparta.event.FacebookPostsFetchedEvent;
import callerex.sparta.tool.DatabaseUtils;
import callerex.sparta.tool.DateUtils;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.PreferencesUtils;
import callerex.sparta.ui.activity.FacebookDetailVideoActivity;
import callerex.sparta.ui.activity.SocialNetworkDetailActivity;

public class FacebookFragment extends BaseNewsFragment<FacebookPost> {

    private static final String TAG = FacebookFragment.class.getName();

    private String openId;
    private String mToken;

    public FacebookFragment() {
    }

    public static FacebookFragment newInstance() {
        return new FacebookFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        mData = FacebookPost.getFacebookPosts();
        if (mData.isEmpty()) {
            fetchData(true);
        } else {
            // This token was saved by addItems when it last replaced the cache, so paging can
            // continue from it after a restart.
            mToken = PreferencesUtils.getString("facebook_next_page", getActivity());
        }
        mAdapter = new NewsAdapter<>(mData, this, getActivity());
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // After a first fetch starts with an empty cache, the message stays until a non-empty
        // result hides it.
        mBinding.emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        return mBinding.getRoot();
    }

    @Subscribe
    public void onEvent(FacebookPostsFetchedEvent event) {
        // syncing is cleared before anything else, so a failed fetch also allows the next fetch,
        // and the spinner stops in every case.
        syncing = false;
        mBinding.swipeRefreshLayout.setRefreshing(false);
        // While the menu is not visible, a failure falls through without a toast, and the success
        // check below then ignores it.
        if (!event.isSuccess() && isMenuVisible()) {
            showErrorResponse(event.isNetworkError());
            return;
        }
        if (event.isSuccess() && !(event.facebookPosts == null || event.facebookPosts.isEmpty())) {
            addItems(event.facebookPosts, event.nextPage);
            mBinding.emptyView.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addItems(List<FacebookPost> items, String token) {
        // A page whose first post has the same id as the current first post counts as already held
        // and is dropped. For example, refreshing with no new posts adds nothing.
        if (mData.isEmpty() || !items.get(0).postId.equals(mData.get(0).postId)) {
            // A newer first page replaces the cached posts
            if (mData.isEmpty() || DateUtils.getDateFromFbString(items.get(0).createdTime).after(DateUtils.getDateFromFbString(mData.get(0).createdTime))) {
                // Only this branch writes the database and the saved token. For example, with an
                // empty cache the list becomes exactly the new items and they are stored.
                mData.clear();
                DatabaseUtils.clearDb(FacebookPost.class);
                DatabaseUtils.saveList(items);
                PreferencesUtils.savePreferences("facebook_next_page", token, getActivity());
            }
            // A page that is not newer, such as an older page fetched with mToken, is appended in
            // memory only.
            mData.addAll(items);
            mToken = token;
        }
    }

    @Override
    public void onNewsClicked(int position) {
        FacebookPost item = mData.get(position);
        // Clicks do nothing on tablets.
        if (!MyUtils.isTablet(getActivity())) {
            // A video post plays its source file; every other post opens its text and picture.
            if ("video".equals(item.type)) {
                startActivity(new Intent(getActivity(), FacebookDetailVideoActivity.class).putExtra("url", item.source));
            } else {
                SocialNetworkDetailActivity.startActivity(getActivity(), item.message, item.getImageUrl());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the base version, this calls fetchData directly; the syncing check inside
        // fetchData still prevents a second request.
        fetchData(true);
    }

    @Override
    protected void fetchData(boolean recent) {
        if (!syncing) {
            syncing = true;
            // mToken is null until the saved preference or a fetched page supplies one.
            NetworkingUtils.loadFacebookPosts(getActivity(), TAG, recent, mToken);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
