/*
 * Holds the state the billing classes share: the context, the preference store, a purchases list
 * and two PurchaseProcessor instances tied to this manager. The constructor leaves billingClient
 * and callback null, and the queries skip their work while billingClient is null.
 */
package app.billing;

import android.content.Context;

import billingclient.BillingClientImpl;

import app.handlers.UiMessenger;

import java.util.ArrayList;

import app.prefs.PreferenceStore;

public final class BillingManager {
    public BillingClientImpl billingClient;
    public final Context context;
    public UiMessenger callback;
    public final PreferenceStore prefs;
    public final ArrayList purchases;
    public final PurchaseProcessor updateProcessor;
    public final PurchaseProcessor queryProcessor;

    public BillingManager(Context context, PreferenceStore tiny) {
        this.context = context;
        this.prefs = tiny;
        this.purchases = new ArrayList<>();
        this.updateProcessor = new PurchaseProcessor(this);
        this.queryProcessor = new PurchaseProcessor(this);
    }
}
