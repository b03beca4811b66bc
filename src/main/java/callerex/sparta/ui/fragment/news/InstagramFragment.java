/*
 * Shows Instagram posts in a three-column grid, starting from the rows cached in the database.
 * fetchData builds the recent-media URL and, for older pages, adds max_id from the last post's
 * saved cursor. getInstagramPosts then queues a Volley request whose listeners parse the JSON and
 * post InstagramPostsFetchedEvent. onEvent clears syncing, toasts failures while the menu is
 * visible and passes non-empty results to addItems. addItems replaces the cache when the first
 * post is newer and appends otherwise. Clicks on posts do nothing.
 */
package callerex.sparta.ui.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.query.Select;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.R;
import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.databinding.FragmentNewsBinding;
import callerex.sparta.db.news.InstagramPost;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.InstagramPostsFetchedEvent;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.tool.DatabaseUtils;

public class InstagramFragment extends BaseNewsFragment<InstagramPost> {

    /**
     * This is this class's own binding field, separate from the base class's mBinding of the same
     * name; every method here reads and writes this one.
     */
    private FragmentNewsBinding mBinding;

    public static InstagramFragment newInstance() {
        return new InstagramFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        // The cached rows become mData directly, and an empty table triggers the first fetch.
        mData = new Select().from(InstagramPost.class).execute();
        if (mData.isEmpty()) fetchData(true);
        mAdapter = new NewsAdapter<>(mData, this, getActivity());
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The first item spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 returns the span count of 3 and every later position returns 1, so
                // the first post fills its own row and the rest sit three per row.
                return position == 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        return mBinding.getRoot();
    }

    @Subscribe
    public void onEvent(InstagramPostsFetchedEvent event) {
        // syncing is cleared first so any result, including a failure, allows the next fetch.
        syncing = false;
        mBinding.swipeRefreshLayout.setRefreshing(false);
        if (!event.isSuccess() && isMenuVisible()) {
            showErrorResponse(event.isNetworkError());
            return;
        }
        // A failure seen while the menu is not visible reaches this check; only a non-empty list
        // is added.
        if (!(event.instagramPosts == null || event.instagramPosts.isEmpty())) {
            addItems(event.instagramPosts);
            mBinding.emptyView.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addItems(List<InstagramPost> items) {
        // Posts are compared by id, then by date. For example, if the cached first post has date
        // 100 and the incoming one 150, the cache is cleared and resaved before the items are
        // added. If the incoming first post has date 50, the page is only appended in memory.
        if (mData.isEmpty() || !items.get(0).instagramPostId.equals(mData.get(0).instagramPostId)) {
            if (mData.isEmpty() || items.get(0).date > mData.get(0).date) {
                mData.clear();
                DatabaseUtils.clearDb(InstagramPost.class);
                DatabaseUtils.saveList(items);
            }
            mData.addAll(items);
        }
    }

    @Override
    public void onNewsClicked(int position) {

    }

    @Override
    protected void fetchData(boolean recent) {
        // The syncing flag is set before the request is queued and cleared in onEvent.
        if (!syncing) {
            syncing = true;
            String next = "https://api.instagram.com/v1/users/YOUR_USER_ID/media/recent/?client_id=YOUR_CLIENT_ID";
            // With recent true, the base URL is used unchanged. Otherwise max_id takes the cursor
            // copied onto the last loaded post; when that cursor is empty, the parameter is sent
            // with no value.
            if (!mData.isEmpty() && !recent) {
                next += "&max_id=" + mData.get(mData.size() - 1).nextMaxId;
            }
            getInstagramPosts(next);
        }
    }

    private void getInstagramPosts(String url) {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // A JSONException on any item discards the whole page.
                        ArrayList<InstagramPost> instagramPosts = new ArrayList<>();
                        try {
                            JSONArray array = response.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                InstagramPost instagramPost = new InstagramPost();
                                instagramPost.instagramPostId = object.getString("id");
                                instagramPost.link = object.getString("link");
                                // The large image and the thumbnail come from separate entries of
                                // the images object.
                                instagramPost.imageUrl = object.getJSONObject("images").getJSONObject("standard_resolution").getString("url");
                                instagramPost.thumbnail = object.getJSONObject("images").getJSONObject("thumbnail").getString("url");
                                // The pagination cursor is copied onto every post of the page.
                                // This lets paging use the last post's copy. The last page has
                                // none, which leaves it empty.
                                instagramPost.nextMaxId = response.getJSONObject("pagination").optString("next_max_id");
                                instagramPost.date = object.getLong("created_time");
                                instagramPosts.add(instagramPost);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be read is an error, not an empty page.
                            e.printStackTrace();
                            EventBus.getDefault().post(new InstagramPostsFetchedEvent(BaseEvent.Result.ERROR));
                            return;
                        }
                        // Success is posted only after every item has parsed.
                        EventBus.getDefault().post(new InstagramPostsFetchedEvent(BaseEvent.Result.SUCCESS, instagramPosts));
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError poVolleyError) {
                // Volley leaves networkResponse null when no reply arrived, which is reported as
                // NO_NETWORK; a reply with an error status is reported as ERROR.
                if (poVolleyError.networkResponse == null) {
                    EventBus.getDefault().post(new InstagramPostsFetchedEvent(BaseEvent.Result.NO_NETWORK));
                } else {
                    EventBus.getDefault().post(new InstagramPostsFetchedEvent(BaseEvent.Result.ERROR));
                }
            }
        }
        );
        // The application context keeps the shared request queue from holding the activity.
        VolleySingleton.getInstance(getActivity().getApplicationContext()).
                addToRequestQueue(jsObjRequest);
    }
}
