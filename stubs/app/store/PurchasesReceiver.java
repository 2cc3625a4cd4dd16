/*
 * Stand-in for Play Billing's purchases-updated receiver (the registry does not serve the
 * library): carries the purchases listener (the app's PurchaseProcessor) or null.
 */
package app.store;

import billingclient.PurchasesListener;

public final class PurchasesReceiver {
    public final PurchasesListener listener;

    public PurchasesReceiver(PurchasesListener listener) {
        this.listener = listener;
    }
}
