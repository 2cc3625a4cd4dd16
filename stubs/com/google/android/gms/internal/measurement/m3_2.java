/*
 * Stand-in for the Play Billing client's event logger, under the name R8 gave it (the registry
 * does not serve the library; not a measurement class): D writes an event to the log.
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.play_billing.x1_2;

public final class m3_2 {
    public void D(x1_2 event) {
        Log.d("BillingClient", event.toString());
    }
}
