/*
 * Stand-in for Play Billing's call that asks the store for a purchase screen with the flow's
 * extra parameters (the registry does not serve the library). It answers as LaunchCall does.
 */
package app.store;

import android.os.Bundle;

import billingclient.BillingClientImpl;

public final class LaunchWithParamsCall extends LaunchCall {
    public LaunchWithParamsCall(BillingClientImpl client, int apiVersion, String productId, String productType,
            FlowParams params, Bundle extras) {
        super(client, productId, productType, apiVersion);
    }
}
