/*
 * Runs as a coroutine body that requests "subs" purchases from the billing client and passes the
 * result to handleQueryPurchases on a new PurchaseProcessor, which updates the premium preference.
 * The body never suspends, so the request is issued in one pass on the dispatcher thread that runs
 * it. Failures found before dispatch are recorded through the client's f.D and reported together
 * with the shared list constant i_2.w.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.j_2;

import billingclient.BillingClientImpl;
import app.store.BillingOutcomes;
import billingclient.BillingRunnable;
import billingclient.RequestEvent;

import app.core.callback.ClickHandler;

import com.google.android.gms.internal.measurement.m3_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.core2.BillingLogEvent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import util.values.UnitValue;

/**
 * Queries the user's subscription purchases once the billing client is connected.
 */
public final class SubscriptionQuery extends SuspendLambda implements ClickHandler {
    public final BillingManager manager;

    public SubscriptionQuery(BillingManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BillingManager manager = this.manager;
        BillingClientImpl client = manager.billingClient;
        // Only a non-null client that is not ready ends the body here. A null client passes
        // through and is skipped by the later null check, without any callback.
        boolean notReady = client != null && !client.isReady();
        UnitValue unit = UnitValue.INSTANCE;
        if (notReady) {
            Log.d("asdas", "Not Ready");
            return unit;
        }
        Log.d("asdas", "Quering");
        BillingClientImpl queryClient = manager.billingClient;
        if (queryClient != null) {
            PurchaseProcessor processor = new PurchaseProcessor(manager);
            boolean ready = queryClient.isReady();
            // Reason stays 2 for the disconnected path and becomes 50 for the empty product type
            // path. Both values feed BillingLogEvent.create together with 9.
            int reason = 2;
            m3_2 logger;
            RequestEvent billingResult;
            if (!ready) {
                logger = queryClient.f;
                billingResult = BillingOutcomes.serviceDisconnected;
            } else {
                if (!TextUtils.isEmpty("subs")) {
                    // A null return from g counts as a failed dispatch: the e() result is recorded
                    // and passed on with i_2.w, so handleQueryPurchases still runs. A non-null
                    // return leaves the result to the processor that was given with the request.
                    if (queryClient.g(new BillingRunnable(queryClient, "subs", processor, 2), 30000L,
                            new j_2(queryClient, processor, 12), queryClient.c()) == null) {
                        RequestEvent failure = queryClient.e();
                        queryClient.f.D(BillingLogEvent.create(25, 9, failure));
                        com.google.android.gms.internal.play_billing.c_2 listConstant = com.google.android.gms.internal.play_billing.e_2.t;
                        processor.handleQueryPurchases(failure, com.google.android.gms.internal.play_billing.i_2.w);
                    }
                    return unit;
                }
                com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                        "Please provide a valid product type.");
                logger = queryClient.f;
                billingResult = BillingOutcomes.emptyProductType;
                reason = 50;
            }
            // Shared tail for the local failure cases. It records the event and then reports the
            // same result, with i_2.w, to handleQueryPurchases.
            logger.D(BillingLogEvent.create(reason, 9, billingResult));
            com.google.android.gms.internal.play_billing.c_2 listConstant = com.google.android.gms.internal.play_billing.e_2.t;
            processor.handleQueryPurchases(billingResult, com.google.android.gms.internal.play_billing.i_2.w);
        }
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscriptionQuery(this.manager, continuation);
    }

    @Override
    public final Object handle(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body immediately, with
        // Unit as the input result.
        return ((SubscriptionQuery) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }
}
