/*
 * Turns billing results into app state and messages. handleProductDetails records the returned
 * products in the manager's list and shows a price through the manager's callback. handlePurchases
 * consumes each purchase and acknowledges unacknowledged ones, and acknowledgement results end in
 * grantPremium on the manager's queryProcessor. handleQueryPurchases rewrites the IS_PREMIUM
 * preference from the owned purchases. Every method treats response code 0 as success and reads
 * purchase fields from the purchase's JSON object c.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.j_2;

import billingclient.AcknowledgeParams;
import billingclient.BillingClientImpl;
import app.store.BillingOutcomes;
import billingclient.BillingRunnable;
import billingclient.GeneratorSequence;
import app.store.SubscriptionOffer;
import billingclient.PricingPhase;
import billingclient.PurchasesListener;
import app.store.StoreProduct;
import billingclient.RequestEvent;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.play_billing.x1_2;

import consume.ConsumeCallback;

import app.handlers.UiMessenger;

import app.core2.BillingLogEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import pricing.PricingPhases;

import tasks.TimeoutTask;

public final class PurchaseProcessor implements PurchasesListener {
    public final BillingManager manager;

    public PurchaseProcessor(BillingManager manager) {
        this.manager = manager;
    }

    /**
     * Only sets IS_PREMIUM to true, and only on code 0. Any other code leaves the stored flag as
     * it was, so a failed acknowledgement never clears premium here.
     */
    public final void grantPremium(RequestEvent billing) {
        BillingManager manager = this.manager;
        if (billing.responseCode == 0) {
            manager.prefs.putBoolean("IS_PREMIUM", true);
        }
    }

    /**
     * When the manager's callback is set it receives exactly one message per call, and when it is
     * null it receives none.
     */
    public final void handleProductDetails(RequestEvent billingResult, ArrayList productDetails) {
        BillingManager manager = this.manager;
        String formattedPrice;
        UiMessenger callback;
        if (billingResult.responseCode == 0) {
            if (!productDetails.isEmpty()) {
                Iterator iterator = productDetails.iterator();
                // The price is overwritten for every item, so the last item decides what is shown.
                // For two items where the first has a first-phase price and the second has no
                // offers, the message is null.
                formattedPrice = "";
                while (iterator.hasNext()) {
                    StoreProduct item = (StoreProduct) iterator.next();
                    String itemName = item.name;
                    Log.d("afasas", itemName);
                    manager.purchases.add(item);
                    // price of the first pricing phase of the first offer
                    List offers = item.offerDetails;
                    if (offers != null) {
                        // When offerDetails and the phase list are non-null they must hold at
                        // least one element, since get(0) is called without a size check.
                        SubscriptionOffer offer = (SubscriptionOffer) offers.get(0);
                        if (offer != null) {
                            PricingPhases phases = offer.pricingPhases;
                            if (phases != null) {
                                ArrayList phaseList = phases.a;
                                if (phaseList != null) {
                                    PricingPhase phase = (PricingPhase) phaseList.get(0);
                                    if (phase != null) {
                                        formattedPrice = phase.a;
                                        // Skips the reset below, which sets the price to null
                                        // whenever any link in the chain is missing.
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    formattedPrice = null;
                }
                callback = manager.callback;
                if (callback == null) {
                    return;
                }
            } else {
                Log.d("afasas", "Empty");
                callback = manager.callback;
                if (callback == null) {
                    return;
                }
                // Both an empty success and any non-zero code show "$0" rather than leaving the
                // message unset.
                formattedPrice = "$0";
            }
        } else {
            callback = manager.callback;
            if (callback == null) {
                return;
            }
            formattedPrice = "$0";
        }
        callback.showMessage(formattedPrice);
    }

    public final void handlePurchases(RequestEvent billingResult, List purchases) {
        BillingManager manager = this.manager;
        int responseCode = billingResult.responseCode;
        Context context = manager.context;
        // A null list with code 0 falls to the else branch, which does nothing because 0 is not 7.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                String purchaseToken;
                if (purchase != null) {
                    JSONObject json = purchase.c;
                    // Reads "token" first and falls back to "purchaseToken". A null purchase
                    // leaves the token null, so checkNotNull throws before any request is made.
                    purchaseToken = json.optString("token", json.optString("purchaseToken"));
                } else {
                    purchaseToken = null;
                }
                Intrinsics.checkNotNull(purchaseToken);
                GeneratorSequence consumeParams = new GeneratorSequence(0);
                consumeParams.purchaseToken = purchaseToken;
                // The consume outcome goes to this ConsumeCallback rather than back to this class.
                // A null client skips both the consume request and, below, the acknowledge
                // request.
                ConsumeCallback consumeCallback = new ConsumeCallback(28);
                BillingClientImpl client = manager.billingClient;
                if (client != null) {
                    if (!client.isReady()) {
                        m3_2 logger = client.f;
                        RequestEvent disconnected = BillingOutcomes.serviceDisconnected;
                        logger.D(BillingLogEvent.create(2, 4, disconnected));
                        ConsumeCallback.onConsumeResponse(disconnected, consumeParams.purchaseToken);
                    } else if (client.g(new BillingRunnable(client, consumeParams, consumeCallback, 4), 30000L,
                            new TimeoutTask(client, consumeCallback, consumeParams, 10, 0), client.c()) == null) {
                        RequestEvent failure = client.e();
                        client.f.D(BillingLogEvent.create(25, 4, failure));
                        ConsumeCallback.onConsumeResponse(failure, consumeParams.purchaseToken);
                    }
                }
                // Purchase state defaults to 1 when absent. Any state other than 4 continues to
                // the acknowledgement check, while state 4 ends handling of this purchase.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    JSONObject json = purchase.c;
                    // A missing "acknowledged" key counts as acknowledged, so only an explicit
                    // false starts an acknowledgement. Purchases that are already acknowledged get
                    // the "Already subscribe" message instead.
                    if (!json.optBoolean("acknowledged", true)) {
                        String acknowledgeToken = json.optString("token", json.optString("purchaseToken"));
                        if (acknowledgeToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams acknowledgeParams = new AcknowledgeParams(0);
                        acknowledgeParams.purchaseToken = acknowledgeToken;
                        BillingClientImpl acknowledgeClient = manager.billingClient;
                        if (acknowledgeClient != null) {
                            boolean ready = acknowledgeClient.isReady();
                            // Acknowledgement results are sent to the manager's queryProcessor,
                            // whose grantPremium sets the premium flag on success.
                            PurchaseProcessor listener = manager.queryProcessor;
                            m3_2 logger;
                            RequestEvent result;
                            x1_2 event;
                            if (!ready) {
                                logger = acknowledgeClient.f;
                                result = BillingOutcomes.serviceDisconnected;
                                event = BillingLogEvent.create(2, 3, result);
                            } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                                        "Please provide a valid purchase token.");
                                logger = acknowledgeClient.f;
                                result = BillingOutcomes.emptyPurchaseToken;
                                event = BillingLogEvent.create(26, 3, result);
                            } else if (acknowledgeClient.l) {
                                // A non-null return from g means no result is passed on here, and
                                // the loop moves on. The listener was handed to the request
                                // itself.
                                if (acknowledgeClient.g(new BillingRunnable(acknowledgeClient, acknowledgeParams, listener, 1),
                                        30000L, new j_2(acknowledgeClient, listener, 10), acknowledgeClient.c()) != null) {
                                    continue;
                                }
                                result = acknowledgeClient.e();
                                logger = acknowledgeClient.f;
                                event = BillingLogEvent.create(25, 3, result);
                            } else {
                                logger = acknowledgeClient.f;
                                result = BillingOutcomes.acknowledgeUnsupported;
                                event = BillingLogEvent.create(27, 3, result);
                            }
                            // Each local failure path (disconnected, empty token, unsupported
                            // acknowledgement and failed dispatch) is recorded through f.D and
                            // then given to grantPremium.
                            logger.D(event);
                            listener.grantPremium(result);
                        }
                        continue;
                    }
                    i3_2.s(context, "Already subscribe");
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            i3_2.s(context, "Already Owned");
        }
    }

    /**
     * Sets IS_PREMIUM from a purchases query. On code 0 with purchases, each purchase writes the
     * flag in turn, so the last one decides: for [acknowledged, unacknowledged] the result is
     * false. An empty list clears the flag, and a non-zero code only logs and keeps the stored
     * value.
     */
    public final void handleQueryPurchases(RequestEvent billingResult, List purchases) {
        Log.d("asdas", "Query enter");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            Log.d("asdas", "Ok");
            // purchases must be non-null here, since isEmpty is called on it directly.
            boolean hasPurchases = !purchases.isEmpty();
            BillingManager manager = this.manager;
            if (hasPurchases) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    String message;
                    // A null purchase or an explicit "acknowledged": false writes false. A missing
                    // key counts as acknowledged and writes true.
                    if (purchase != null && purchase.c.optBoolean("acknowledged", true)) {
                        manager.prefs.putBoolean("IS_PREMIUM", true);
                        message = "Sub true";
                    } else {
                        manager.prefs.putBoolean("IS_PREMIUM", false);
                        message = "Sub false";
                    }
                    Log.d("asdas", message);
                }
            } else {
                manager.prefs.putBoolean("IS_PREMIUM", false);
            }
        } else {
            String message = "Code Error: " + responseCode;
            Log.d("asdas", message);
        }
    }
}
