/*
 * Reacts to the end of billing client setup by starting a query coroutine on the default
 * dispatcher. A callbackType of 0 starts a ProductQuery, and any other value starts a
 * SubscriptionQuery, both given the same manager. A non-zero response code only logs and starts
 * nothing.
 */
package app.billing;

import android.util.Log;

import billingclient.BillingClientStateListener;
import billingclient.RequestEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

public final class BillingSetupListener implements BillingClientStateListener {
    /**
     * Only 0 is treated as a special case, so every other value, including negatives, takes the
     * subscription path.
     */
    public final int callbackType;
    public final BillingManager manager;

    public BillingSetupListener(BillingManager manager, int callbackType) {
        this.callbackType = callbackType;
        this.manager = manager;
    }

    public final void onBillingSetupFinished(RequestEvent billingResult) {

        int callbackType = this.callbackType;
        BillingManager manager = this.manager;

        switch (callbackType) {
            case 0:
                // PRODUCT CONNECTION
                if (billingResult.responseCode == 0) {
                    // A fresh scope is built for each launch and is not kept, so nothing here
                    // holds the job. The null continuation is replaced when the coroutine
                    // machinery calls create.
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ProductQuery(manager, null)
                    );
                } else {
                    Log.d("asdas", "Fail");
                }
                return;
            default:
                // SUBSCRIPTION CONNECTION
                if (billingResult.responseCode == 0) {
                    Log.d("asdas", "Connection Ok");
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubscriptionQuery(manager, null)
                    );
                } else {
                    Log.d("asdas", "Fail");
                }
                return;
        }
    }
}
