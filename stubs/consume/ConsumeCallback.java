/*
 * Stand-in for the app's ConsumeResponseListener as R8 left it, with the Play Billing stand-in
 * (the registry does not serve the library): the result of consuming a purchase, which the app
 * does not act on.
 */
package consume;

import billingclient.RequestEvent;

public final class ConsumeCallback {
    public ConsumeCallback(int kind) {
    }

    public static void onConsumeResponse(RequestEvent billingResult, String purchaseToken) {
    }
}
