package app.billing;

import android.util.Log;

import billingclient.BillingClientStateListener;
import billingclient.RequestEvent;

import com.google.android.gms.internal.measurement.n3_2;

import kotlinx.coroutines.Dispatchers;

import app.core2.ImmutableListFactory;

public final class BillingSetupListener implements BillingClientStateListener {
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
                    n3_2.q(
                            ImmutableListFactory.create(Dispatchers.getDefault()),
                            null, 0,
                            new ProductQuery(manager, null), 3
                    );
                } else {
                    Log.d("asdas", "Fail");
                }
                return;
            default:
                // SUBSCRIPTION CONNECTION
                if (billingResult.responseCode == 0) {
                    Log.d("asdas", "Connection Ok");
                    n3_2.q(
                            ImmutableListFactory.create(Dispatchers.getDefault()), null, 0,
                            new SubscriptionQuery(manager, null), 3
                    );
                } else {
                    Log.d("asdas", "Fail");
                }
                return;
        }
    }
}
