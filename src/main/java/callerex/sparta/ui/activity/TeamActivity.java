/*
 * Shows the team one player at a time, with an info view and a statistics view. The list starts
 * from Player.getPlayers() and is refilled whenever a PlayersFetchedEvent arrives; mPosition
 * selects the shown player. Swipes and the back and next buttons move through the list with
 * wraparound. changePlayer binds the player, loads the picture and refreshes the statistics. Each
 * resume requests the team from the network; the players event then requests statistics, and the
 * stats event redraws them for the current position.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.PlayerStatisticsAdapter;
import callerex.sparta.databinding.ActivityTeamBinding;
import callerex.sparta.db.Player;
import callerex.sparta.db.Stats;
import callerex.sparta.event.PlayersFetchedEvent;
import callerex.sparta.event.StatsFetchedEvent;
import callerex.sparta.interfaces.OnSwipeTouchListener;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.PicassoCache;

/**
 * Team main activity.
 */
public class TeamActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = TeamActivity.class.getName();
    /**
     * Each PlayersFetchedEvent clears and refills this list in place, and mPosition indexes into
     * it.
     */
    private List<Player> mPlayers;
    /**
     * Every adapter created here wraps this same list instance; refreshStatistic refills it.
     */
    private List<Stats> mStats = new ArrayList<>();
    private PlayerStatisticsAdapter mAdapter;
    private ActivityTeamBinding mBinding;
    /**
     * The position is kept across reloads, so every use of it after a reload is guarded by a size
     * check.
     */
    private int mPosition = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_team);
        MyUtils.setMenuAction(this, mBinding.buttonHome);
        mPlayers = new ArrayList<>();
        // Players already stored locally are shown before the reload started in onResume returns.
        mPlayers.addAll(Player.getPlayers());

        // A right swipe goes back and a left swipe goes forward, the same as the back and next
        // buttons.
        mBinding.getRoot().setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onSwipeRight() {
                getPrevious();
            }

            public void onSwipeLeft() {
                getNext();
            }

        });

        if (mPlayers.size() > 0) {
            changePlayer(0);
            refreshStatistic();
        }


        mBinding.setInfoShown(true);
        mBinding.buttonBack.setOnClickListener(this);
        mBinding.buttonNext.setOnClickListener(this);
        mBinding.buttonInfoUnselected.setOnClickListener(this);
        mBinding.buttonStatsUnselected.setOnClickListener(this);
        // This adapter wraps mStats, which changePlayer already filled for the first player, so
        // statistics appear before any network reply.
        mAdapter = new PlayerStatisticsAdapter(mStats);
        GridLayoutManager layoutManager;
        // Phones and tablets both get a single-column grid.
        if (MyUtils.isTablet(this)) {
            layoutManager = new GridLayoutManager(this, 1);
        } else {
            layoutManager = new GridLayoutManager(this, 1);
        }
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setMenuView(mBinding.buttonHome);
        mBinding.viewProfile.setMenuView(mBinding.buttonHome);

        ViewTreeObserver observer = mBinding.getRoot().getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The angle is atan(height / width) in degrees, negated and halved, and the float
                // cast prevents integer division. For bgName 300 px high and a root 1080 px wide:
                // atan(0.278) ≈ 15.5°, so the rotation is about -7.8°. The listener is never
                // removed, so this runs again on every layout pass.
                mBinding.tvPlayerName.setRotation(-(float) Math.toDegrees(Math.atan((float) mBinding.bgName.getHeight() / mBinding.getRoot()
                        .getWidth())) / 2.0f);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reply comes back as a PlayersFetchedEvent, which then starts the stats load.
        NetworkingUtils.loadTeam(this, TAG);
    }

    @Subscribe
    public void onEvent(PlayersFetchedEvent event) {
        mPlayers.clear();
        mPlayers.addAll(Player.getPlayers());
        if (mPosition < mPlayers.size()) {
            changePlayer(mPosition);
            NetworkingUtils.loadStats(this, TAG);
        }
    }

    @Subscribe
    public void onEvent(StatsFetchedEvent event) {
        // refreshStatistic requires mPosition to be below mPlayers.size(), which an empty or
        // shortened team breaks.
        if (mPosition < mPlayers.size()) {
            refreshStatistic();
        }
    }

    /**
     * Copies the current player's stats into mStats and attaches a fresh adapter over that list.
     */
    void refreshStatistic() {
        mStats.clear();
        mStats.addAll(mPlayers.get(mPosition).getStats());
        mAdapter = new PlayerStatisticsAdapter(mStats);
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * position must be a valid index. Statistics are refreshed here too, so every player change
     * also updates the stats list.
     */
    void changePlayer(int position) {
        if (mPlayers != null && !mPlayers.isEmpty()) {
            Player p = mPlayers.get(position);
            mBinding.setPlayer(p);
            // The image is scaled into the player dimension resources, keeping its aspect ratio.
            // The placeholder shows until loading finishes, and the image then appears without a
            // fade.
            PicassoCache.getPicassoInstance(this).load(p.getPictureUrl()).resizeDimen(R.dimen.image_player_width, R.dimen.image_player_height)
                    .centerInside().noFade().placeholder(R.drawable.placeholder_player).into(mBinding.imagePlayer);
            // This applies setPlayer immediately rather than on the next frame, so the name and
            // fields update together with the picture.
            mBinding.executePendingBindings();
            refreshStatistic();
        }
    }

    private void getNext() {
        // The index wraps from the last player back to 0. With 3 players, index 2 becomes 0. On an
        // empty list the index stays 0, here and in getPrevious, so the first player to arrive is
        // shown.
        if (mPlayers.isEmpty()) {
            return;
        }
        mPosition = mPosition == mPlayers.size() - 1 ? 0 : mPosition + 1;
        changePlayer(mPosition);
    }


    private void getPrevious() {
        if (mPlayers.isEmpty()) {
            return;
        }
        // With 3 players, index 0 wraps to 2.
        mPosition = mPosition == 0 ? mPlayers.size() - 1 : mPosition - 1;
        changePlayer(mPosition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two unselected buttons flip the infoShown binding variable, which switches
            // between the info and statistics views.
            case R.id.button_info_unselected:
                mBinding.setInfoShown(true);
                mBinding.executePendingBindings();
                break;
            case R.id.button_stats_unselected:
                mBinding.setInfoShown(false);
                mBinding.executePendingBindings();
                break;
            case R.id.button_back:
                getPrevious();
                break;
            case R.id.button_next:
                getNext();
                break;
        }
    }
}
