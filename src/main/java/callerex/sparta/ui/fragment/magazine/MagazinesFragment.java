/*
 * Shows the magazine grid, puts the magazine tied to the active video stream into a full-width
 * header cell, and takes a tap through login, purchase check and in-app billing before opening the
 * magazine. Magazines come from local storage and are reloaded after each network fetch, which
 * runs on resume and on swipe-refresh and is followed by a request for the active stream. A tap
 * stores the magazine in mMagazine, which the login result and the purchase-check event read
 * later. A paid purchase runs as a chain of callbacks: billing flow, then inventory query, then
 * consume, then the server purchase call and opening the magazine, with each callback carrying the
 * magazine along. The billing helper is set up in onCreate and disposed in onDestroy.
 */
package callerex.sparta.ui.fragment.magazine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.common.base.Objects;
import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.MagazineAdapter;
import callerex.sparta.databinding.FragmentMagazinesBinding;
import callerex.sparta.db.Magazine;
import callerex.sparta.db.PurchasedMagazine;
import callerex.sparta.event.MagazinePurchaseCheckedEvent;
import callerex.sparta.event.MagazinesActivityFocusGainedEvent;
import callerex.sparta.event.MagazinesFetchedEvent;
import callerex.sparta.event.StreamActivityChangedEvent;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.VideoStreamUtils;
import callerex.sparta.tool.inapp.IabHelper;
import callerex.sparta.tool.inapp.IabResult;
import callerex.sparta.tool.inapp.Inventory;
import callerex.sparta.tool.inapp.Purchase;
import callerex.sparta.ui.activity.LoginActivity;
import callerex.sparta.ui.activity.MagazineDetailActivity;
import callerex.sparta.ui.fragment.BaseFragment;

public class MagazinesFragment extends BaseFragment implements MagazineAdapter.OnMagazineClickedListener,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "MagazinesFragment";
    /**
     * Request code for the login activity. onActivityResult retries the tapped magazine when that
     * activity returns result code 200.
     */
    public static final int REQ_LOGIN = 0;
    /**
     * Request code given to the billing purchase flow. Results with this code are offered to
     * mHelper.handleActivityResult before the login check.
     */
    public static final int REQUEST_CODE = 10001;
    /**
     * The single product id used for every magazine purchase. Each purchase of it is consumed
     * afterwards in consumeMagazine, which lets the same product be bought again.
     */
    private static final String ITEM_SKU = "eu.tp.sparta.magazine.25";
    private FragmentMagazinesBinding mBinding;
    private MagazineAdapter mAdapter;
    private List<Magazine> mMagazines;
    /**
     * Last seen result of hasAvailableStream. The focus handler compares against it so the header
     * redraws only when availability flips.
     */
    private boolean mStreamAvailable;
    private IabHelper mHelper;
    /**
     * Set by the asynchronous setup callback and false until setup reports success.
     * purchaseMagazine will not launch a flow while it is false.
     */
    private boolean mHelperSetUp;
    /**
     * The last tapped magazine, read by the purchase-check handler and the login retry. It is null
     * until the first tap.
     */
    private Magazine mMagazine;

    public MagazinesFragment() {
    }

    public static MagazinesFragment newInstance() {
        return new MagazinesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_magazines, container, false);
        MyUtils.setMenuAction(getActivity(), mBinding.buttonHome);
        // This is the list instance the adapter wraps. Later refreshes clear and refill this same
        // list instead of replacing it.
        mMagazines = Magazine.getMagazines();

        mAdapter = new MagazineAdapter(mMagazines, this, getActivity());
        mAdapter.setHasStableIds(true);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), MyUtils.isTablet(getActivity()) ? 5 : 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans the whole row (for example all 5 columns on a tablet) and acts
                // as the header; every other cell takes one column.
                return position == 0 ? manager.getSpanCount() : 1;
            }
        });
        mBinding.recycler.setLayoutManager(manager);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.recycler.setMenuView(mBinding.buttonHome);
        // Purchased magazines are requested once per view creation, not on refresh.
        NetworkingUtils.loadPurchasedMagazines(getActivity(), TAG);

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String base64EncodedPublicKey =  getResources().getString(R.string.licence_key);
        mHelper = new IabHelper(getActivity(), base64EncodedPublicKey);
        // Setup runs asynchronously, so mHelperSetUp stays false until the callback fires.
        mHelper.enableDebugLogging(false);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    mHelperSetUp = false;
                    Log.e(TAG, "Problem setting up in-app billing: " + result);
                } else {
                    Log.i(TAG, "In-app is set up OK");
                    mHelperSetUp = true;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkingUtils.loadMagazines(getActivity(), TAG);
        // When a stream is active, the header is updated at once from stored values, without
        // waiting for any fetch result.
        if (VideoStreamUtils.isStreamActive(getActivity())) {
            mStreamAvailable = VideoStreamUtils.hasAvailableStream(getActivity());
            changeHeaderMagazine(VideoStreamUtils.getStreamMagazineId(getActivity()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (VideoStreamUtils.isStreamActive(getActivity())) {
            VideoStreamUtils.setNotificationShown(getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            // Setting mHelper to null after dispose lets onActivityResult and the purchase
            // callback see that the helper is gone.
            mHelper.dispose();
            mHelper = null;
        }
    }

    @Override
    public void onRefresh() {
        NetworkingUtils.loadMagazines(getActivity(), TAG);
    }

    @Subscribe
    public void onEvent(MagazinesFetchedEvent event) {
        mBinding.swipeRefresh.setRefreshing(false);
        // A failed or empty fetch leaves the current list unchanged. Otherwise the list is
        // refilled from local storage, not from event.magazines.
        if (event.isSuccess() && !event.magazines.isEmpty()) {
            mMagazines.clear();
            mMagazines.addAll(Magazine.getMagazines());
        }
        mBinding.emptyView.setVisibility(mMagazines.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
        // Every magazine fetch result, successful or not, is followed by a request for the active
        // stream.
        NetworkingUtils.getActiveStream(getActivity(), TAG);
    }

    @Subscribe
    public void onEvent(StreamActivityChangedEvent event) {
        changeHeaderMagazine(event.magazineId);
    }

    @Subscribe
    public void onEvent(MagazinesActivityFocusGainedEvent event) {
        NetworkingUtils.getActiveStream(getActivity(), TAG);
        // The flag is flipped and only the header cell redrawn when availability has changed since
        // it was last seen.
        if (mStreamAvailable != VideoStreamUtils.hasAvailableStream(getActivity())) {
            mStreamAvailable = !mStreamAvailable;
            mAdapter.notifyItemChanged(0);
        }
    }

    @Subscribe
    public void onEvent(MagazinePurchaseCheckedEvent event) {
        // The checks run in order. An error shows a toast. A confirmed purchase is saved locally
        // and opened. An accessible magazine is opened, and a free one (price 0) is first passed
        // to NetworkingUtils.purchaseMagazine. Anything else starts paid billing.
        if (!event.isSuccess()) {
            Toast.makeText(getActivity(), R.string.toast_unknown_error, Toast.LENGTH_SHORT).show();
        } else if (event.purchased) {
            PurchasedMagazine.savePurchasedMagazine(mMagazine.getMagazineId());
            openMagazine(mMagazine);
        } else if (mMagazine.isAccessible(getActivity())) {
            if (mMagazine.getPrice() == 0) {
                NetworkingUtils.purchaseMagazine(getActivity(), TAG, mMagazine);
            }
            openMagazine(mMagazine);
        } else  {
            purchaseMagazine();
        }

    }

    private void purchaseMagazine() {
        String payload = user().email.replace("@", ".at.");
        if (mHelperSetUp) {
            mHelper.launchPurchaseFlow(getActivity(), ITEM_SKU, REQUEST_CODE,
                    new MyOnIabPurchaseFinishedListener(mMagazine), payload);
        } else {
            Toast.makeText(getActivity(), R.string.toast_unknown_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void changeHeaderMagazine(String magazineId) {
        // A null id only clears the adapter's stream flag and moves no item.
        mAdapter.setHasStream(magazineId != null);
        if (magazineId != null) {
            int position = findMagazineWithStreamPosition();
            // Example: a stream magazine at index 3 is removed and reinserted at 0, which shifts
            // indices 0 to 2 down by one; the move is animated and the grid scrolls to the top. At
            // index 0 only the header cell is redrawn. If the magazine is not in the list, nothing
            // moves.
            if (position != -1) {
                if (position == 0) {
                    mAdapter.notifyItemChanged(0);
                } else {
                    Magazine m = mMagazines.remove(position);
                    mMagazines.add(0, m);
                    mAdapter.notifyItemMoved(position, 0);
                    mBinding.recycler.smoothScrollToPosition(0);
                }
            }
        }
    }

    private int findMagazineWithStreamPosition() {
        // Compares against the stored stream magazine id, not the id passed to
        // changeHeaderMagazine, and returns the first match. Objects.equal handles null on either
        // side.
        String streamMagazineId = VideoStreamUtils.getStreamMagazineId(getActivity());
        for (int i = 0; i < mMagazines.size(); i++) {
            if (Objects.equal(streamMagazineId, mMagazines.get(i).getMagazineId()))
                return i;
        }

        return -1;
    }

    //if user is not logged in, open the login activity
    @Override
    public void onMagazineClicked(Magazine magazine) {
        mMagazine = magazine;
        // A user who is not logged in is sent to login for a result, and the same magazine is
        // retried from onActivityResult.
        if (!config().loggedIn()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.toast_login_for_magazine),
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, REQ_LOGIN);
        }
        else if (mMagazine.isPurchased() && !mMagazine.getArticles().isEmpty()) {
            openMagazine(mMagazine);
        } else if (!MyUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), getResources().getString(R.string.toast_no_connection),
                    Toast.LENGTH_SHORT).show();
        } else {
            NetworkingUtils.checkPurchasedMagazine(getActivity(), TAG, magazine);
        }
    }

    private void openMagazine(Magazine magazine) {
        MagazineDetailActivity.startActivity(getActivity(), magazine.getMagazineId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the billing helper first. Only results it does not handle, and that carry
        // the login request code with result code 200, retry the remembered magazine.
        if ((mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data))
                && requestCode == REQ_LOGIN && resultCode == 200) {
            onMagazineClicked(mMagazine);
        }
    }

    private boolean verifyDeveloperPayload(Purchase purchase) {
        String payload = purchase.getDeveloperPayload();
        // Returns false when no user is set. Otherwise the payload must equal the email-based
        // string built in purchaseMagazine.
        return user() != null && payload.equals(user().email.replace("@", ".at."));
    }

    private void consumeMagazine(Magazine magazine) {
        // The inventory is queried first, so the Purchase for ITEM_SKU can be found and passed to
        // consumeAsync.
        mHelper.queryInventoryAsync(new MyQueryInventoryFinishedListener(magazine));
    }

    private class MyOnConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
        private Magazine mMagazine;

        public MyOnConsumeFinishedListener(Magazine magazine) {
            mMagazine = magazine;
        }

        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // The server purchase call and opening the magazine happen only after a successful
            // consume with a verified payload; any other outcome ends silently.
            if (result.isSuccess()) {
                if (purchase != null && verifyDeveloperPayload(purchase)) {
                    NetworkingUtils.purchaseMagazine(getActivity(), TAG, mMagazine);
                    openMagazine(mMagazine);
                }
            }
        }
    }

    private class MyQueryInventoryFinishedListener implements IabHelper.QueryInventoryFinishedListener {
        private Magazine mMagazine;

        public MyQueryInventoryFinishedListener(Magazine magazine) {
            mMagazine = magazine;
        }

        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // On failure nothing is consumed and the chain stops.
            if (!result.isFailure()) {
                mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),
                        new MyOnConsumeFinishedListener(mMagazine));
            }
        }
    }

    /**
     * Each listener in the chain keeps its own magazine, so the callbacks act on the magazine
     * tapped when the flow began, even if the outer mMagazine has changed since. A null helper
     * means the fragment was destroyed during the flow. A failed result, a payload mismatch or a
     * different SKU all stop the chain before consumption.
     */
    private class MyOnIabPurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
        private Magazine mMagazine;

        public MyOnIabPurchaseFinishedListener(Magazine magazine) {
            mMagazine = magazine;
        }

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (mHelper != null && !result.isFailure()){
                if ((verifyDeveloperPayload(purchase))) {
                    if (purchase.getSku().equals(ITEM_SKU)) {
                        consumeMagazine(mMagazine);
                    }
                }
            }
        }
    }
}
