/*
 * Stand-in for Play Billing's log event of a billing call, under the name R8 gave it (the
 * registry does not serve the library): the operation, the reason it failed and its result.
 * app.core2.BillingLogEvent.create makes them, the client's logger (m3_2) writes them.
 */
package com.google.android.gms.internal.play_billing;

import billingclient.RequestEvent;

public final class x1_2 {
    public final int reason;
    public final int operation;
    public final RequestEvent result;

    public x1_2(int reason, int operation, RequestEvent result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "operation " + operation + ", reason " + reason + (result == null ? "" : ", " + result);
    }
}
