/*
 * Shows one match, loaded from the local database by the id passed in the launch intent. onCreate
 * binds the match, loads both team logos and sets up a pager of match pages whose scrolling
 * updates the title text. Each resume requests the details newer than the match's lastUpdate. It
 * stores the returned rosters and photos, advances lastUpdate and posts an event carrying the
 * photos. The ticket button opens the match's ticket link, or shows a toast when there is none.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import callerex.sparta.R;
import callerex.sparta.adapter.MatchCircleAdapter;
import callerex.sparta.databinding.ActivityMatchBinding;
import callerex.sparta.db.Match;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.MatchDetailsFetchedEvent;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.GsonRequest;
import callerex.sparta.net.response.MatchDetailResponse;
import callerex.sparta.tool.DatabaseUtils;
import callerex.sparta.tool.MyUtils;

public class MatchActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String EXTRA_MATCH_ID = "MatchActivity.BUNDLE_MATCH_ID";

    private ActivityMatchBinding mBinding;
    private Match mMatch;


    /**
     * The id is stored under EXTRA_MATCH_ID, which onCreate reads back with -1 as the fallback.
     */
    public static void startActivity(Context context, Long idMatch) {
        final Intent intent = new Intent(context, MatchActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, idMatch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rebind view
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_match);

        // set toolbar menu button
        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // load match
        mMatch = Match.getMatchById(getIntent().getLongExtra(EXTRA_MATCH_ID, -1));

        // bind match to view
        mBinding.setMatch(mMatch);
        // Applies the bound match at once, so the views hold its values before the images and
        // pager are set up.
        mBinding.executePendingBindings();
        mBinding.ticketlink.setOnClickListener(this);

        // load team images
        Picasso.with(this).load("http://" + mMatch.homeLogo).into(mBinding.imageHomeTeam);
        Picasso.with(this).load("http://" + mMatch.visitorsLogo).into(mBinding.imageAwayTeam);

        // setup pager and indicator
        mBinding.pager.setAdapter(new MatchCircleAdapter(getSupportFragmentManager(), mMatch));
        // Keeps up to two pages on each side of the current one alive, so nearby pages are not
        // recreated when swiped back to.
        mBinding.pager.setOffscreenPageLimit(2);
        mBinding.indicator.setViewPager(mBinding.pager);
        // Page changes reach this activity through the indicator, which drives onPageScrolled
        // below.
        mBinding.indicator.setOnPageChangeListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen fetches any newer details.
        loadMatchDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ticketlink:

                // A null link and an empty link both count as no tickets.
                if (mMatch.ticketLink == null || mMatch.ticketLink.isEmpty()) {
                    Toast.makeText(this, getApplicationContext().getResources().getString(R.string.toast_no_tickets), Toast.LENGTH_SHORT).show();
                } else {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mMatch.ticketLink));
                    startActivity(browserIntent);
                }
                break;

        }
    }

    private void loadMatchDetails() {
        // mMatch.lastUpdate is sent as latestUpdate. After a success it is replaced by the
        // server's currentTime, so the next request sends that later time.
        GsonRequest<MatchDetailResponse> matchDetailsRequest = new GsonRequest<>("https://app.club.example/api/" + "v2/matches/" + mMatch.matchId + "/details?latestUpdate=" + mMatch.lastUpdate, MatchDetailResponse.class, new Response.Listener<MatchDetailResponse>() {
            @Override
            public void onResponse(MatchDetailResponse response) {
                DatabaseUtils.storeRosters(response.rosters, mMatch);
                DatabaseUtils.storeMatchPhotos(response.photos, mMatch);

                // Stored only after the rosters and photos are saved, so the time advances
                // together with the data it covers.
                mMatch.lastUpdate = response.currentTime;
                mMatch.save();

                EventBus.getDefault().post(new MatchDetailsFetchedEvent(BaseEvent.Result.SUCCESS, response.photos));
            }
        }, new Response.ErrorListener() {
            // A failure leaves lastUpdate unchanged, so the next resume asks again with the same
            // time.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(matchDetailsRequest);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a scroll, position is the index of the first visible page, so match_array needs
        // one entry per page index.
        mBinding.matchTitle.setText(getResources().getStringArray(R.array.match_array)[position]);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
