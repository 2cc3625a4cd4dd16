/*
 * Stand-in for the calls the Play Billing client makes to the store service (the registry does
 * not serve the library), R8-merged into one class by kind: 1 acknowledge a purchase, 2 query
 * the purchases of a product type, 3 query product details, 4 consume a purchase. The stand-in
 * store answers them itself, unpaid: no purchase, no product, and only the tokens of purchases
 * that a test delivered (BillingClientImpl.deliverTestPurchase) are owned.
 */
package billingclient;

import app.store.BillingOutcomes;

import com.google.android.gms.internal.play_billing.i_2;

import consume.ConsumeCallback;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BillingRunnable implements Callable<Object> {
    public final BillingClientImpl client;
    public final Object params;
    public final Object listener;
    public final int kind;

    public BillingRunnable(BillingClientImpl client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                String token = ((AcknowledgeParams) params).purchaseToken;
                ((PurchasesListener) listener).grantPremium(owned(token));
                break;
            }
            case 2:
                ((PurchasesListener) listener).handleQueryPurchases(BillingOutcomes.ok, i_2.w);
                break;
            case 3:
                ((PurchasesListener) listener).handleProductDetails(BillingOutcomes.ok, new ArrayList<>());
                break;
            default: {
                String token = ((GeneratorSequence) params).purchaseToken;
                ConsumeCallback.onConsumeResponse(owned(token), token);
                break;
            }
        }
        return null;
    }

    private RequestEvent owned(String token) {
        return client.ownedTokens.contains(token) ? BillingOutcomes.ok : BillingOutcomes.itemNotOwned;
    }
}
