package app.core2;

import billingclient.RequestEvent;

import com.google.android.gms.internal.play_billing.x1_2;

/**
 * Two things R8 merged under one name: the ad flag enabled (set by BaseActivity, MainClickListener
 * and PermissionResultCallback), and the Play Billing client's log-event factory create, whose
 * events the client's logger writes.
 */
public final class BillingLogEvent {
    public static boolean enabled;

    private BillingLogEvent() {
    }

    public static x1_2 create(int reason, int operation, RequestEvent result) {
        return new x1_2(reason, operation, result);
    }

    public static x1_2 create(int operation) {
        return new x1_2(0, operation, null);
    }
}
