// Stand-in for the in-app billing helper IabHelper (Google Play In-app Billing, not rebuilt here).
// There is no store to pay: setup succeeds, a purchase flow always ends unpaid (a failed result),
// the inventory holds only what a test recorded with Inventory.record, and consuming removes an
// owned item. Listeners are called at once on the caller's thread.
package callerex.sparta.tool.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

public class IabHelper {
    private static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private boolean mDebugLog = false;

    /** The key would verify the store's signatures; no signed purchase ever arrives here. */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (listener != null) listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
    }

    public void dispose() {
    }

    /** No payment can be made here: the listener always gets a failed result and no purchase. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (mDebugLog) Log.d(TAG, "Purchase of " + sku + " not paid");
        if (listener != null) listener.onIabPurchaseFinished(
                new IabResult(IabResult.USER_CANCELED, "Purchase not paid"), null);
    }

    /** No purchase activity is ever started, so no result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory;
        synchronized (Inventory.class) {
            inventory = new Inventory(new HashMap<>(Inventory.OWNED));
        }
        listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), inventory);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        boolean owned;
        synchronized (Inventory.class) {
            owned = purchase != null && Inventory.OWNED.remove(purchase.getSku()) != null;
        }
        listener.onConsumeFinished(purchase, owned ? new IabResult(IabResult.OK, "Successful consume of sku")
                : new IabResult(IabResult.ITEM_NOT_OWNED, "Item not owned"));
    }
}
