/*
 * Shows the settings screen: a list of push-notification types with toggles, a login or profile
 * entry, and an entry for adding a season ticket. The set of subscribed push types, mPushes, is
 * loaded from local storage and handed to PushTypesAdapter. It is refreshed from storage on resume
 * and on user changes, and written back in onStop. Toggling a type updates the set and calls
 * SubscriptionUtils when online, or reverts the toggle when offline. A SubscriptionFailedEvent
 * received between onStart and onStop rolls the set back.
 */
package callerex.sparta.ui.fragment.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

import callerex.sparta.R;
import callerex.sparta.adapter.PushTypesAdapter;
import callerex.sparta.databinding.FragmentSettingsBinding;
import callerex.sparta.event.SubscriptionFailedEvent;
import callerex.sparta.event.UserChangedEvent;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.SubscriptionUtils;
import callerex.sparta.type.TypeResourcesProvider;
import callerex.sparta.ui.activity.LoginActivity;
import callerex.sparta.ui.activity.ProfileActivity;
import callerex.sparta.ui.fragment.BaseFragment;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, PushTypesAdapter.OnPushCheckedListener {
    private static final String TAG = "SettingsFragment";

    private FragmentSettingsBinding mBinding;

    private PushTypesAdapter mAdapter;

    /**
     * Holds values from TypeResourcesProvider.getPushTypes(). The same instance is handed to the
     * adapter, so it is only ever changed in place, never reassigned.
     */
    private Set<Integer> mPushes;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        // Load pushes
        mPushes = new HashSet<>(SubscriptionUtils.getLocalSubscription(getActivity()));

        // Init Adapter
        mAdapter = new PushTypesAdapter(mPushes, this);
        // mPushes is a new HashSet copied from the stored subscriptions. This fragment's edits
        // therefore change its own set, not the one SubscriptionUtils returned.
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setMenuView(getActivity().findViewById(R.id.button_home));

        mBinding.layoutSeasonTicketAdd.setOnClickListener(this);
        mBinding.layoutLogin.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration lasts until onStop, so events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);

        // Binds the cached user straight away, so the screen is filled before the network fetch
        // started below completes.
        mBinding.setUser(config().user());
        mBinding.executePendingBindings();

        if (MyUtils.isOnline(getActivity())) {
            // Request user
            NetworkingUtils.getUserInformation(getActivity(), TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the stored subscriptions on each resume to pick up changes made while the
        // fragment was not resumed.
        refreshPushes();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering comes before saving, so no failure event can alter mPushes after it has
        // been written to storage.
        EventBus.getDefault().unregister(this);

        // Save local push subscription
        SubscriptionUtils.setLocalSubscription(getActivity(), mPushes);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_login:
                // A non-null session opens the profile; otherwise the entry opens the login
                // screen.
                if (config().session() != null) {
                    // Open Profile Activity
                    ProfileActivity.startActivity(getActivity());
                } else {
                    // Open Login Activity
                    LoginActivity.startActivity(getActivity());
                }
                break;

            case R.id.layout_season_ticket_add:
                // The add screen opens only while the user has no season ticket. It is added on
                // top of the current content with addToBackStack, so AddTicketFragment can pop
                // itself after a successful save.
                if (config().user().seasonTicket == null) {
                    // Open AddTicketFragment
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.frame_layout, AddTicketFragment.newInstance())
                            .addToBackStack(TAG).commit();
                }
                break;

        }
    }

    private void refreshPushes() {
        // Get LocalSubscription
        Set<Integer> list = SubscriptionUtils.getLocalSubscription(getActivity());

        // The sets are compared by content, so the list is redrawn only when the stored
        // subscriptions actually differ. clear and addAll keep the instance the adapter holds.
        if (!mPushes.equals(list)) {
            mPushes.clear();
            mPushes.addAll(list);

            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(UserChangedEvent event) {
        mBinding.setUser(config().user());
        mBinding.executePendingBindings();

        // Refresh pushes
        refreshPushes();
    }

    /**
     * Undoes the optimistic change from onPushChecked: if a subscribe failed, the channels leave
     * the set; if an unsubscribe failed, they are put back. The whole list is redrawn, since
     * several rows may change.
     */
    @Subscribe
    public void onEvent(SubscriptionFailedEvent event) {
        // Update pushes
        if (event.subscribe)
            mPushes.removeAll(event.channels);
        else
            mPushes.addAll(event.channels);

        // Update views
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPushChecked(int position, boolean subscribe) {
        // position indexes TypeResourcesProvider.getPushTypes(), so the adapter's rows must follow
        // that array's order. Offline, the toggle is rolled back: a requested subscribe removes
        // the value, a requested unsubscribe adds it back, and the row is redrawn in its old
        // state.
        if (!MyUtils.isOnline(getActivity())) {

            // No internet connection, revert the change
            int mask = TypeResourcesProvider.getPushTypes()[position];
            // mask is boxed to Integer, so remove deletes that value from the set; Set has no
            // remove-by-index.
            if (subscribe)
                mPushes.remove(mask);
            else
                mPushes.add(mask);

            // Update item
            mAdapter.notifyItemChanged(position);

        } else {

            // Get position push type value
            int mask = TypeResourcesProvider.getPushTypes()[position];

            // Online, the set changes before SubscriptionUtils is called, so the row shows the new
            // state at once. A later SubscriptionFailedEvent for the channel reverts it in
            // onEvent.
            if (subscribe) {
                // Subscribe
                mPushes.add(mask);
                SubscriptionUtils.subscribeToChannel(getActivity(), mask);
            } else {
                // Unsubscribe
                mPushes.remove(mask);
                SubscriptionUtils.unsubscribeFromChannel(getActivity(), mask);
            }

            // Update item
            mAdapter.notifyItemChanged(position);

        }
    }
}
