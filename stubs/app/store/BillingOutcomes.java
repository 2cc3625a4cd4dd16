/*
 * Stand-in for Play Billing's fixed billing results (the registry does not serve the library);
 * also replaces billingclient.BillingResults, the same class under another name. Each is a
 * billingclient.RequestEvent.
 */
package app.store;

import billingclient.RequestEvent;

public final class BillingOutcomes {
    public static final RequestEvent ok = new RequestEvent(0, "");
    public static final RequestEvent serviceDisconnected = new RequestEvent(-1, "Service connection is disconnected.");
    public static final RequestEvent timedOut = new RequestEvent(-3, "Timeout communicating with service.");
    public static final RequestEvent listenerMissing = new RequestEvent(5, "No purchases listener was given.");
    public static final RequestEvent emptyPurchaseToken = new RequestEvent(5, "Invalid purchase token.");
    public static final RequestEvent emptyProductType = new RequestEvent(5, "Product type can't be empty.");
    public static final RequestEvent itemNotOwned = new RequestEvent(8, "The store owns no purchase with this token.");
    public static final RequestEvent subscriptionsUnsupported = new RequestEvent(-2, "Subscriptions are not supported.");
    public static final RequestEvent extraParamsUnsupported = new RequestEvent(-2, "Extra purchase parameters are not supported.");
    public static final RequestEvent multiItemUnsupported = new RequestEvent(-2, "Multi-item purchases are not supported.");
    public static final RequestEvent productDetailsUnsupported = new RequestEvent(-2, "Product details are not supported.");
    public static final RequestEvent offerTokensUnsupported = new RequestEvent(-2, "Offer tokens are not supported.");
    public static final RequestEvent acknowledgeUnsupported = new RequestEvent(-2, "Acknowledging purchases is not supported.");

    private BillingOutcomes() {
    }

    public static RequestEvent of(String debugMessage, int responseCode) {
        return new RequestEvent(responseCode, debugMessage);
    }
}
