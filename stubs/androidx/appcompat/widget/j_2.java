/*
 * Stand-in for Play Billing's timeout callbacks of the acknowledge (10), purchase query (12) and
 * product query (13) calls, under the name R8 gave them (the registry does not serve the
 * library; not an AppCompat class). The stand-in client answers every call at once, so it never
 * runs one.
 */
package androidx.appcompat.widget;

import billingclient.BillingClientImpl;

public final class j_2 implements Runnable {
    public j_2(BillingClientImpl client, Object listener, int kind) {
    }

    @Override
    public void run() {
    }
}
