// Stand-in for the in-app billing helper's Inventory (Google Play In-app Billing, not rebuilt here):
// the items the user owns. No payment is possible here, so it holds nothing unless a test itself
// records a purchase with record(); app code never calls that.
package callerex.sparta.tool.inapp;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    /** Owned purchases by SKU, shared like the store's account state. */
    static final Map<String, Purchase> OWNED = new HashMap<>();

    /** For tests only: records a purchase as if the store had completed it. */
    public static synchronized void record(Purchase purchase) {
        OWNED.put(purchase.getSku(), purchase);
    }

    private final Map<String, Purchase> mPurchases;

    Inventory(Map<String, Purchase> purchases) {
        mPurchases = purchases;
    }

    /** Returns null when the SKU is not owned. */
    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }
}
