/*
 * Stand-in for Play Billing's ProductDetails (the registry does not serve the library); also
 * replaces billingclient.ProductDetail, the same class under another name. The stand-in store
 * offers no product, so it makes none.
 */
package app.store;

import java.util.List;

import org.json.JSONObject;

public final class StoreProduct {
    public String productId;
    public String productType;
    public String name;
    public JSONObject json = new JSONObject();
    public String detailsToken = "";
    public String serializedDocId;
    public List<SubscriptionOffer> offerDetails;

    /** The offer of a one-time product: none, the store has subscriptions only. */
    public SubscriptionOffer oneTimeOffer() {
        return null;
    }
}
