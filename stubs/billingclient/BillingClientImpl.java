/*
 * Stand-in for the Play Billing client (BillingClient), which the package registry does not
 * serve. It replaces the library's client under the names its callers used for it:
 * billingclient.BillingClientImpl (this name), billingclient.BillingConnection,
 * payments.BillingConnection and app.store.PlayBillingClient. The members are the ones the
 * callers use, in the callers' spelling (the billing callers' f, g, c(), e(), l are the logger,
 * the call scheduler, the UI handler, the failure result and the acknowledge support flag).
 *
 * It answers unpaid: startConnection sets up with response code 0, a product query finds no
 * product and a purchase query no purchase. Only a test's call to deliverTestPurchase makes it
 * report a purchase.
 */
package billingclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.store.BillingOutcomes;
import app.store.PurchasesReceiver;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import payments.BillingServiceConnection;

public class BillingClientImpl {
    public final Context context;
    public final m3_2 f = new m3_2();
    public BroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    /** The bound billing service: the stand-in binds none, so this stays null. */
    public Object service;
    /** The stand-in runs each call at once, so it keeps no executor. */
    public ExecutorService executorService;
    /** 0 not connected, 2 connected, 3 ended. */
    public int state;
    public boolean l = true;
    public boolean productDetailsSupported = true;
    public boolean subscriptionsSupported = true;
    public boolean extraParamsSupported = true;
    public boolean multiItemSupported = true;
    public boolean offerTokensSupported = true;
    public boolean skuPackageNameSupported = true;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled = false;
    public String libraryVersion = "stand-in";
    /** Tokens of the purchases deliverTestPurchase reported: the only ones the store owns. */
    final HashSet<String> ownedTokens = new HashSet<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BillingClientImpl(Context context) {
        this(context, null);
    }

    public BillingClientImpl(Context context, PurchasesListener purchasesListener) {
        this.context = context;
        this.broadcastManager = new BroadcastManager(new PurchasesReceiver(purchasesListener));
    }

    public boolean isReady() {
        return state == 2;
    }

    public void startConnection(BillingClientStateListener listener) {
        serviceConnection = new BillingServiceConnection(listener);
        state = 2;
        listener.onBillingSetupFinished(BillingOutcomes.ok);
    }

    /** Runs call at once on the calling thread, so onTimeout never runs; null when not connected. */
    public Future g(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (!isReady()) {
            return null;
        }
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }

    public Handler c() {
        return uiHandler;
    }

    /** The result of a call that could not be scheduled. */
    public RequestEvent e() {
        return BillingOutcomes.serviceDisconnected;
    }

    /** Reports the end of a purchase flow to the purchases listener. */
    public void notifyResult(RequestEvent result) {
        broadcastManager.receiver.listener.handlePurchases(result, null);
    }

    /**
     * Test hook, and the only way the stand-in reports a purchase: hands the purchases listener a
     * purchase of productId, purchased and not yet acknowledged, as the store reports one at the
     * end of a purchase flow. The store owns its token from then on.
     */
    public Purchase deliverTestPurchase(String productId) throws JSONException {
        String token = "stand-in-token-" + (ownedTokens.size() + 1);
        Purchase purchase = new Purchase(new JSONObject().put("productId", productId)
                .put("purchaseToken", token).put("purchaseState", 1).put("acknowledged", false));
        ownedTokens.add(token);
        broadcastManager.receiver.listener.handlePurchases(BillingOutcomes.ok, Collections.singletonList(purchase));
        return purchase;
    }
}
