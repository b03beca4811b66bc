// Stand-in for the in-app billing helper's Purchase (Google Play In-app Billing, not rebuilt here):
// one bought item with the developer payload given at purchase time.
package callerex.sparta.tool.inapp;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String sku, String developerPayload) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
