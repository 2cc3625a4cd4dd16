/*
 * Stand-in for Play Billing's timeout callback of a consume call (the registry does not serve
 * the library). The stand-in client answers every call at once, so it never runs one.
 */
package tasks;

import billingclient.BillingClientImpl;

public final class TimeoutTask implements Runnable {
    public TimeoutTask(BillingClientImpl client, Object listener, Object params, int kind, int unused) {
    }

    @Override
    public void run() {
    }
}
