/*
 * Binds a live match's statistics into its layout from LiveMatchStreamEvent posts received between
 * onStart and onStop. The view is updated only when the event's previous match id equals the
 * current stream's id, so a null previous id never updates it. When the check fails, the last
 * bound stream stays on screen.
 */
package callerex.sparta.ui.fragment.live;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentLiveMatchStatisticsBinding;
import callerex.sparta.event.LiveMatchStreamEvent;
import callerex.sparta.model.LiveMatchStream;

public class LiveMatchStatisticsFragment extends Fragment {

    private FragmentLiveMatchStatisticsBinding mBinding;

    public LiveMatchStatisticsFragment() {
    }

    public static LiveMatchStatisticsFragment newInstance() {
        return new LiveMatchStatisticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_match_statistics, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEvent(LiveMatchStreamEvent event) {
        LiveMatchStream liveMatchStream = event.getLiveMatchStream();
        String previousMatchId = event.getPreviousMatchId();
        if (liveMatchStream != null
                && !liveMatchStream.getMatchId().equals("0")
                && liveMatchStream.getMatchId().equals(previousMatchId)) {
            // executePendingBindings applies the new stream at once instead of waiting for the
            // next frame.
            mBinding.setStream(liveMatchStream);
            mBinding.executePendingBindings();
        }
    }
}
