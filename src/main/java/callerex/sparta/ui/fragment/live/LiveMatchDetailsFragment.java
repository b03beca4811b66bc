/*
 * Displays the running message feed of a live match, fed by LiveMatchStreamEvent posts on
 * greenrobot EventBus while the fragment is started. Each event either puts its new messages at
 * the front of the list shared with the adapter, or wipes that list. The list is wiped when the
 * event carries no stream, a "0" match id, or a match other than the previous one. The empty view
 * is checked again after every event.
 */
package callerex.sparta.ui.fragment.live;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.LiveMatchMessageAdapter;
import callerex.sparta.databinding.FragmentLiveMatchDetailsBinding;
import callerex.sparta.event.LiveMatchStreamEvent;
import callerex.sparta.model.LiveMatchMessage;
import callerex.sparta.model.LiveMatchStream;

public class LiveMatchDetailsFragment extends Fragment {

    private FragmentLiveMatchDetailsBinding mBinding;
    private LiveMatchMessageAdapter liveMatchMessageAdapter;
    private List<LiveMatchMessage> liveMatchMessages;

    public LiveMatchDetailsFragment() {
    }

    public static LiveMatchDetailsFragment newInstance() {
        return new LiveMatchDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_match_details, container, false);
        liveMatchMessages = new ArrayList<>();
        liveMatchMessageAdapter = new LiveMatchMessageAdapter(liveMatchMessages);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(liveMatchMessageAdapter);
        // The menu button lives in the hosting activity's layout, not in this fragment's layout,
        // so it is looked up through getActivity().
        mBinding.recycler.setMenuView(getActivity().findViewById(R.id.button_home));
        setEmptyViewVisibility();

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, so no further events reach the fragment once it begins
        // stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEvent(LiveMatchStreamEvent event) {
        LiveMatchStream liveMatchStream = event.getLiveMatchStream();
        String previousMatchId = event.getPreviousMatchId();
        // A missing previous id is mapped to "-1", which the check below treats as matching any
        // stream id.
        previousMatchId = previousMatchId == null ? "-1" : previousMatchId;
        // Messages are kept only for a stream with a real id (not "0") that either continues the
        // previous match or has no previous match. Example: previous "12" with current "12" adds
        // messages, while previous "12" with current "15" clears the list.
        if (liveMatchStream != null
                && !liveMatchStream.getMatchId().equals("0")
                && (liveMatchStream.getMatchId().equals(previousMatchId) || previousMatchId.equals("-1"))) {
            List<LiveMatchMessage> messages = liveMatchStream.getMessages();
            if (!messages.isEmpty()) {
                // Each new batch is inserted at index 0 in the order the stream gives it, so it
                // appears above older messages. An empty batch skips the redraw.
                liveMatchMessages.addAll(0, messages);
                liveMatchMessageAdapter.notifyDataSetChanged();
            }
        } else {
            liveMatchMessages.clear();
            liveMatchMessageAdapter.notifyDataSetChanged();
        }
        setEmptyViewVisibility();
    }

    private void setEmptyViewVisibility() {
        mBinding.emptyView.setVisibility(liveMatchMessages.isEmpty() ? View.VISIBLE : View.GONE);
    }


}
