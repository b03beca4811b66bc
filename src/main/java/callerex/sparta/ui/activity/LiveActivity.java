/*
 * Shows a live match screen that polls a stream endpoint every ten seconds while the activity is
 * in the foreground, and also fetches on pull-to-refresh and on page changes. Every fetch goes
 * through getLiveMatchStream, which the shared mRefreshing flag limits to one request at a time.
 * The reply is bound to the layout and drives the match-minute progress in setTime. It is also
 * posted on the EventBus together with the previously watched match id. mLastMessageOrder and
 * mLastMatchId carry state between requests so that later requests can ask only for messages newer
 * than those already received.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import callerex.sparta.R;
import callerex.sparta.adapter.LiveMatchFragmentPagerAdapter;
import callerex.sparta.databinding.ActivityLiveBinding;
import callerex.sparta.event.LiveMatchStreamEvent;
import callerex.sparta.model.LiveMatchStream;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.GsonRequest;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.ui.fragment.live.LiveMatchDetailsFragment;
import callerex.sparta.ui.fragment.live.LiveMatchStatisticsFragment;

public class LiveActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = "LiveActivity";

    /**
     * Delay in milliseconds between polls; 10000 ms gives one request every ten seconds while the
     * activity is resumed.
     */
    private static final int LIVE_MATCH_STREAM_REPEAT_INTERVAL = 10000;

    private ActivityLiveBinding mBinding;

    /**
     * Created along with the activity on the main thread, so the polling runnable runs on the UI
     * looper.
     */
    private Handler handler = new Handler();

    private LiveMatchStream mLiveMatchStream;

    /**
     * Order of the newest received message, sent as the lastMessageOrder query value. "-1" is sent
     * on the first request and again after a match change or an empty reply.
     */
    private String mLastMessageOrder = "-1";
    /**
     * Match id of the stream held before the current request; it is compared with the reply's id
     * to detect a new match and is passed along in the event.
     */
    private String mLastMatchId;

    /**
     * True while a stream request is in flight. It is set in getLiveMatchStream and cleared by
     * both the success and error listeners, so overlapping triggers (timer, swipe, page change)
     * send at most one request.
     */
    private boolean mRefreshing = false;

    /**
     * Set once the minute animation has been scheduled, so later replies set the progress directly
     * instead of animating again.
     */
    private boolean mIsTimeSet = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live);
        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // Tablets show both fragments side by side (a recreated screen gets them back from the
        // saved state); phones page between them, and only there is the screen kept on.
        if(MyUtils.isTablet(this)) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.live_detail_container, LiveMatchDetailsFragment.newInstance())
                        .add(R.id.live_statistics_container, LiveMatchStatisticsFragment.newInstance())
                        .commit();
            }
        } else {
            mBinding.pager.setAdapter(new LiveMatchFragmentPagerAdapter(getSupportFragmentManager()));
            mBinding.pager.setKeepScreenOn(true);
            mBinding.indicator.setViewPager(mBinding.pager);
            mBinding.indicator.setOnPageChangeListener(this);
        }
        mBinding.header.liveTimeProgress.setRotation(-90f);
        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
                getLiveMatchStream();
                // The spinner stays while a request is in flight; its reply hides it.
                mBinding.swipeRefreshLayout.setRefreshing(mRefreshing);
            }
        });
    }

    /**
     * Called from onPageScrollStateChanged to switch the swipe gesture off while the pager is
     * moving.
     */
    private void enableDisableSwipeRefresh(boolean enable) {
        mBinding.swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Posts the runnable with no delay, so resuming fetches at once and then after every interval.
     */
    private void startRepeatingTask() {
        handler.post(liveMatchStreamRunnable);
    }

    /**
     * Removes any pending run; called from onPause so that polling stops in the background.
     */
    void stopRepeatingTask() {
        handler.removeCallbacks(liveMatchStreamRunnable);
    }

    /**
     * Fetches and then reschedules itself, which forms the polling loop; the fetch is skipped
     * while an earlier request is still pending.
     */
    private final Runnable liveMatchStreamRunnable = new Runnable() {
        @Override
        public void run() {
            getLiveMatchStream();
            handler.postDelayed(liveMatchStreamRunnable, LIVE_MATCH_STREAM_REPEAT_INTERVAL);
        }
    };

    /**
     * Sends one stream request unless one is already pending. If the held stream has messages, the
     * order of its first message is sent so that only newer ones come back; when the held match id
     * is "0" the order resets to "-1" instead.
     */
    private void getLiveMatchStream() {
        if(!mRefreshing) {
            mRefreshing = true;

            if(mLiveMatchStream != null && mLiveMatchStream.getMessages() != null
                    && mLiveMatchStream.getMessages().size() != 0) {
                if(mLastMatchId != null && mLastMatchId.equals("0")) {
                    mLastMessageOrder = "-1";
                } else {
                    // Load only new messages
                    mLastMessageOrder = mLiveMatchStream.getMessages().get(0).getOrder();
                }
            }

            // Keep track of watched match
            if(mLiveMatchStream != null) {
                // Recorded before the reply replaces mLiveMatchStream, so the listener can compare
                // the old and new ids.
                mLastMatchId = mLiveMatchStream.getMatchId();
            }

            GsonRequest<LiveMatchStream> getLiveMatchStream = new GsonRequest<>(
                    "https://portal.club.example/api/v2/live?lastMessageOrder=" + mLastMessageOrder,
                    LiveMatchStream.class,
                    new Response.Listener<LiveMatchStream>() {
                        @Override
                        public void onResponse(LiveMatchStream response) {
                            mRefreshing = false;
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            mLiveMatchStream = response;
                            if (mLiveMatchStream != null) {
                                // Example: the last request asked after order 57 for match A and
                                // the reply is for match B. The order falls back to "-1", so the
                                // next request fetches B from its start. This is skipped when no
                                // previous match is known or "-1" was already sent.
                                if(mLastMatchId != null && mLiveMatchStream.getMatchId() != null
                                        && !mLastMessageOrder.equals("-1")
                                        && !mLiveMatchStream.getMatchId().equals(mLastMatchId)) {
                                    // Match ID has changed so ordering has restarted
                                    mLastMessageOrder = "-1";
                                }
                                Log.d(TAG, mLiveMatchStream.toString());
                                refreshMatchState(mLiveMatchStream);
                                // The event carries the match id held before this reply, not the
                                // reply's own id.
                                EventBus.getDefault().post(new LiveMatchStreamEvent(mLiveMatchStream, mLastMatchId));
                            } else {
                                // An empty reply clears the tracking, so the next request starts
                                // from "-1" with no previous match to compare.
                                mLastMatchId = null;
                                mLastMessageOrder = "-1";
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Clearing the flag lets the next timer tick retry; the order and
                            // match tracking stay as they were.
                            mRefreshing = false;
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            Log.d(TAG, "Error getting live match stream: " + error);
                        }
                    });
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(getLiveMatchStream);
        }
    }

    /**
     * Binds the reply and applies it at once with executePendingBindings. The minute and both team
     * logos are handled only when home and visitors are present, and each logo value is loaded
     * with the http scheme prepended.
     */
    private void refreshMatchState(LiveMatchStream liveMatchStream) {
        mBinding.setStream(liveMatchStream);
        mBinding.executePendingBindings();
        if(liveMatchStream.getHome() != null && liveMatchStream.getVisitors() != null) {
            setTime(liveMatchStream);
            Picasso.with(this)
                    .load("http://" + liveMatchStream.getHome().getLogo())
                    .into(mBinding.header.homeTeamImageView);
            Picasso.with(this)
                    .load("http://" + liveMatchStream.getVisitors().getLogo())
                    .into(mBinding.header.visitorsTeamImageView);
        }
    }

    /**
     * Maps the match minute onto the progress view with a ceiling of 90. A null minute changes
     * nothing, and a minute above 90 or at most 0 fills the bar to 90. Otherwise the first reply
     * animates the bar one step per tick, and later replies set the minute directly.
     */
    private void setTime(LiveMatchStream liveMatchStream) {
        final short MAX_TIME = 90;
        if(liveMatchStream.getMin() != null) {
            if (liveMatchStream.getMin() > MAX_TIME || liveMatchStream.getMin() <= 0) {
                mBinding.header.liveTimeProgress.setProgress(MAX_TIME);
            } else {
                if (!mIsTimeSet) {
                    final Short minutes = liveMatchStream.getMin() <= MAX_TIME ?
                            liveMatchStream.getMin() : MAX_TIME;
                    // Animate the progress up to the current match minute
                    Timer timer = new Timer();
                    // Starts after 1000 ms and ticks every minutes / 12 + 10 ms in integer math.
                    // For minute 60 that is 60 / 12 + 10 = 15 ms, so 60 steps take about 0.9 s.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer ticks run on a background thread, so the view update is moved
                            // to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.header.liveTimeProgress.setProgress(
                                            mBinding.header.liveTimeProgress
                                            .getProgress() + 1);
                                    // Stops at the target minute or at 90; the cancel call here
                                    // belongs to the enclosing TimerTask and ends further ticks.
                                    if (mBinding.header.liveTimeProgress.getProgress() == minutes
                                            || mBinding.header.liveTimeProgress.getProgress() == MAX_TIME) {
                                        cancel();
                                    }
                                }
                            });
                        }
                    }, 1000, (minutes / 12) + 10);
                    // Set as soon as the animation is scheduled rather than when it ends, so a
                    // reply that arrives mid-animation takes the direct branch.
                    mIsTimeSet = true;
                } else {
                    mBinding.header.liveTimeProgress.setProgress(
                            liveMatchStream.getMin());
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the polling loop; a request already queued still delivers its reply.
        stopRepeatingTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRepeatingTask();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The title comes from the live_array entry at the page position, so the array needs one
        // entry per page; a fresh stream is then requested.
        mBinding.liveMatchTitle.setText(getResources().getStringArray(R.array.live_array)[position]);
        getLiveMatchStream();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Swipe refresh is allowed only while the pager is idle, so a horizontal drag or settle
        // does not also start a refresh.
        enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
