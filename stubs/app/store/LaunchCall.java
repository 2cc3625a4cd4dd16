/*
 * Stand-in for Play Billing's call that asks the store for a purchase screen (the registry does
 * not serve the library). The stand-in store offers no product, so it answers every product
 * with response code 4 (item unavailable) and no purchase screen.
 */
package app.store;

import android.os.Bundle;

import billingclient.BillingClientImpl;

import java.util.concurrent.Callable;

public class LaunchCall implements Callable<Bundle> {
    public final String productId;

    public LaunchCall(BillingClientImpl client, String productId, String productType, int apiVersion) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 4);
        answer.putString("DEBUG_MESSAGE", "The store offers no product " + productId + ".");
        return answer;
    }
}
