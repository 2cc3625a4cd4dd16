/*
 * Asks the billing client for the details of one subscription product, whose id comes from a
 * string resource, and routes the outcome to handleProductDetails on a new PurchaseProcessor. It
 * runs as a coroutine body started from the setup listener and never suspends, so the whole
 * request is issued on the dispatcher thread in one pass. Local failures, such as a disconnected
 * client or an unsupported feature, are reported straight to the processor with an empty list.
 * Otherwise the answer is left to the processor that was passed with the request.
 */
package app.billing;

import androidx.appcompat.widget.j_2;

import billingclient.BillingClientImpl;
import app.store.BillingOutcomes;
import billingclient.BillingRunnable;
import billingclient.ProductDetailsParams;
import billingclient.RequestEvent;

import app.core.callback.ClickHandler;

import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.measurement.m3_2;
import com.miribex.control.kids.control.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.core2.BillingLogEvent;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import params.ProductDetailsBuilder;
import params.ProductDetailsResponseListener;

import kotlin.ResultKt;

import util.values.UnitValue;

public final class ProductQuery extends SuspendLambda implements ClickHandler {
    public final BillingManager manager;

    public ProductQuery(BillingManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BillingManager manager = this.manager;
        BillingClientImpl client = manager.billingClient;
        // A null client does not stop here. It falls through and is skipped at the later null
        // check, so no callback runs at all.
        boolean notReady = client != null && !client.isReady();
        UnitValue unit = UnitValue.INSTANCE;
        if (notReady) {
            return unit;
        }
        le productBuilder = new le(0);
        // The id is stored in s and the type "subs" in t before the object is wrapped in
        // ProductDetailsParams.
        String productId = productBuilder.s = manager.context.getString(R.string.pmonth);
        productBuilder.t = "subs";
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        List productList = CollectionsKt.listOf(new ProductDetailsParams(productBuilder));
        ProductDetailsBuilder paramsBuilder = new ProductDetailsBuilder(null);
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects the distinct product types, leaving out "play_pass_subs". With the single
        // "subs" product the set holds one entry, so the same-type check passes.
        HashSet productTypes = new HashSet<>();
        for (ProductDetailsParams product : (List<ProductDetailsParams>) productList) {
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.productList = com.google.android.gms.internal.play_billing.e_2.m((List) productList);
        BillingClientImpl queryClient = manager.billingClient;
        if (queryClient != null) {
            ProductDetailsResponseListener queryParams = new ProductDetailsResponseListener(paramsBuilder);
            PurchaseProcessor processor = new PurchaseProcessor(manager);
            RequestEvent billingResult;
            ArrayList emptyDetails;
            if (!queryClient.isReady()) {
                m3_2 logger = queryClient.f;
                billingResult = BillingOutcomes.serviceDisconnected;
                logger.D(BillingLogEvent.create(2, 7, billingResult));
                emptyDetails = new ArrayList<>();
            } else {
                if (queryClient.productDetailsSupported) {
                    // A null return from g is treated as a failed dispatch. The client's e()
                    // result is recorded and handed to the processor with an empty list, so the
                    // callback still receives an answer.
                    if (queryClient.g(new BillingRunnable(queryClient, queryParams, processor, 3), 30000L,
                            new j_2(queryClient, processor, 13), queryClient.c()) == null) {
                        RequestEvent failure = queryClient.e();
                        queryClient.f.D(BillingLogEvent.create(25, 7, failure));
                        processor.handleProductDetails(failure, new ArrayList<>());
                    }
                    return unit;
                }
                com.google.android.gms.internal.play_billing.p_2.e("BillingClient",
                        "Querying product details is not supported.");
                m3_2 logger = queryClient.f;
                billingResult = BillingOutcomes.productDetailsUnsupported;
                logger.D(BillingLogEvent.create(20, 7, billingResult));
                emptyDetails = new ArrayList<>();
            }
            // Reached only for the disconnected and unsupported cases, each with an empty list,
            // which handleProductDetails turns into the "$0" message when a callback is set.
            processor.handleProductDetails(billingResult, emptyDetails);
        }
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProductQuery(this.manager, continuation);
    }

    @Override
    public final Object handle(Object scope, Object continuation) {
        // Creates a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the result, which throwOnFailure accepts.
        return ((ProductQuery) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }
}
