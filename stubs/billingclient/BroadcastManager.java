/*
 * Stand-in for Play Billing's purchases-updated broadcast manager (the registry does not serve
 * the library): holds the receiver that carries the purchases listener. The stand-in registers
 * no broadcast receiver.
 */
package billingclient;

import app.store.PurchasesReceiver;

public final class BroadcastManager {
    public final PurchasesReceiver receiver;

    public BroadcastManager(PurchasesReceiver receiver) {
        this.receiver = receiver;
    }

    /** Unregisters the receiver: nothing to do, none was registered. */
    public void destroy() {
    }
}
