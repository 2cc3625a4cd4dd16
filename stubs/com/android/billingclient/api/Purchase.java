/*
 * Stand-in for Play Billing's Purchase (the registry does not serve the library): c is the
 * purchase's JSON (purchaseToken, purchaseState, acknowledged ...). Only the stand-in's test
 * hook, BillingClientImpl.deliverTestPurchase, makes one.
 */
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}
