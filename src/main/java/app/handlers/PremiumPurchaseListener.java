/*
 * Handles taps on the premium screen: mode 0 goes back, and any other mode tries to start a
 * purchase of the product whose id equals the pmonth string resource. The purchase path looks that
 * product up in the BillingManager's purchases list, wraps it in one ProductParams carrying its
 * first offer token, checks the list, and fills a FlowParams. It then tests the
 * BillingClientImpl's listener, readiness and feature flags in a fixed order, builds a launch
 * Bundle and submits a launch call through the client. The result Bundle is awaited for up to 5000
 * ms; on response code 0 its BUY_INTENT is passed to ProxyBillingActivity. Most rejections pass an
 * outcome from BillingOutcomes to notifyResult and return at once, and some checks throw instead.
 */
package app.handlers;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.j_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.PremiumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.billing.BillingManager;
import app.core2.BillingLogEvent;
import kotlin.collections.CollectionsKt;
import checks.Assertions;
import app.store.BillingOutcomes;
import app.store.FlowParams;
import app.store.LaunchCall;
import app.store.LaunchWithParamsCall;
import app.store.ProductParams;
import app.store.ProductParamsBuilder;
import app.store.PurchasesReceiver;
import app.store.StoreProduct;
import app.store.SubscriptionOffer;
import app.util.StringUtils;
import billingclient.BillingClientImpl;
import billingclient.RequestEvent;

/**
 * The constructor's mode picks what a click does, and the instance keeps no other state, so each
 * button gets its own instance with its own mode.
 */
public final class PremiumPurchaseListener implements View.OnClickListener {

    /**
     * 0 means go back; every other value runs the purchase path.
     */
    public final int mode;
    public final PremiumActivity activity;

    public PremiumPurchaseListener(PremiumActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int state = PremiumActivity.UNSET_STATE;
                activity.onBackPressed();
                return;
            }
            default: {
                PremiumActivity premiumActivity = this.activity;
                int state = PremiumActivity.UNSET_STATE;
                // The BillingManager held by the activity. Its purchases list is treated below as
                // a list of StoreProduct entries and searched by productId.
                BillingManager value = (BillingManager) premiumActivity.billingViewModel.getValue();
                String string = premiumActivity.getString(R.string.pmonth);
                Assertions.checkExpressionNotNull(string, "getString(R.string.pmonth)");
                value.getClass();
                // An empty list returns without any message. A non-empty list with no matching
                // product instead reaches the "Products not found" call at the end.
                if (value.purchases.isEmpty()) {
                    return;
                }

                StoreProduct productDetail = null;
                // Linear search where the first match wins. If two entries share the id, only the
                // earlier one is used.
                Iterator it = value.purchases.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Assertions.areEqual(((StoreProduct) next).productId, string)) {
                        productDetail = (StoreProduct) next;
                        break;
                    }
                }
                StoreProduct pd = productDetail;

                if (pd != null) {
                    List<SubscriptionOffer> offerDetails = pd.offerDetails;
                    // Takes the token of the first subscription offer. A product with no offer
                    // list gives a null token.
                    String offerToken = (offerDetails == null || offerDetails.get(0) == null) ? null : offerDetails.get(0).offerToken;
                    ProductParams buildProductDetailsParam = null;
                    // With a null token, buildProductDetailsParam stays null and the list built
                    // below holds a single null. The null check in the validation loop then throws
                    // "ProductDetailsParams cannot be null."
                    if (offerToken != null) {
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
                        paramsBuilder.t = pd;
                        if (pd.oneTimeOffer() != null) {
                            pd.oneTimeOffer().getClass();
                            paramsBuilder.u = pd.oneTimeOffer().offerToken;
                        }
                        // Whatever the one-time offer wrote into u just above, the value left in u
                        // is the first subscription offer's token. That token is what
                        // ProductParams carries as its offerToken.
                        paramsBuilder.u = offerToken;
                        if ((StoreProduct) paramsBuilder.t == null) {
                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        buildProductDetailsParam = new ProductParams(paramsBuilder);
                    }
                    // Always a list of exactly one element here, so the type and package checks
                    // below compare the product only with itself and pass.
                    List productDetailsParamsList = CollectionsKt.listOf(buildProductDetailsParam);

                    ArrayList list = new ArrayList(productDetailsParamsList);
                    boolean hasProducts = !list.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    // Rule kept for any list length: every entry after the first must share the
                    // first entry's productType, unless the entry's type is "play_pass_subs".
                    ProductParams firstParams = (ProductParams) list.get(0);
                    int i = 0;
                    while (i < list.size()) {
                        ProductParams currentParams = (ProductParams) list.get(i);
                        if (currentParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            StoreProduct currentProduct = currentParams.product;
                            if (!currentProduct.productType.equals(firstParams.product.productType) && !currentProduct.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        i++;
                    }
                    // optString returns "" for a missing key, so two products that both lack
                    // packageName count as equal.
                    String packageName = firstParams.product.json.optString("packageName");
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ProductParams otherParams = (ProductParams) it2.next();
                        // If either side has type "play_pass_subs", the package name comparison is
                        // skipped for that pair.
                        if (!firstParams.product.productType.equals("play_pass_subs") && !otherParams.product.productType.equals("play_pass_subs")) {
                            String skuPackageNameOptional = otherParams.product.json.optString("packageName");
                            if (!packageName.equals(skuPackageNameOptional)) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                    }
                    FlowParams billingFlowParamsBuilder = new FlowParams(0);
                    // Set only when the first product's JSON has a non-empty packageName. This
                    // alone makes hasExtraParams true later, which then requires
                    // extraParamsSupported.
                    billingFlowParamsBuilder.packageNameSet = hasProducts
                            && !((ProductParams) list.get(0)).product.json.optString("packageName").isEmpty();
                    billingFlowParamsBuilder.accountId = null;
                    billingFlowParamsBuilder.profileId = null;
                    int oldPurchaseGiven = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean externalTransactionGiven = !TextUtils.isEmpty(null);
                    // Old-purchase information and an original external transaction id are
                    // mutually exclusive inputs, and giving both throws.
                    if (oldPurchaseGiven != 0 && externalTransactionGiven) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // Parameters for replacing an existing purchase. Later, v is sent as
                    // oldSkuPurchaseToken, w_3 as originalExternalTransactionId, and c() or a() as
                    // prorationMode.
                    j_2 updateParams = new j_2(null);
                    updateParams.v = null;
                    updateParams.t = 0;
                    updateParams.u = 0;
                    updateParams.w_3 = null;
                    billingFlowParamsBuilder.updateParams = updateParams;
                    billingFlowParamsBuilder.skuDetailsList = new ArrayList<>();
                    billingFlowParamsBuilder.personalizedOffer = false;
                    // Later code casts this field back to e_2, then iterates and indexes it as a
                    // list of ProductParams.
                    billingFlowParamsBuilder.productParamsList = e_2.m(list);
                    BillingClientImpl billingClient = value.billingClient;
                    if (billingClient != null) {
                        // The client must have a broadcastManager whose PurchasesReceiver has a
                        // listener. Without one, only f.D is called with code 12 and
                        // listenerMissing: notifyResult is skipped and control falls through to
                        // the final return.
                        if (billingClient.broadcastManager == null || ((PurchasesReceiver) billingClient.broadcastManager.receiver).listener == null) {
                            billingClient.f.D(BillingLogEvent.create(12, 2, BillingOutcomes.listenerMissing));
                        } else {
                            RequestEvent result;
                            // A client that is not ready reports serviceDisconnected with code 2
                            // and stops before any further checks.
                            if (!billingClient.isReady()) {
                                result = BillingOutcomes.serviceDisconnected;
                                billingClient.f.D(BillingLogEvent.create(2, 2, result));
                                billingClient.notifyResult(result);
                                return;
                            }
                            // Copies skuDetailsList, which this method set to a new empty list, so
                            // its size tests below see zero and the bundle is built from
                            // ProductParams.
                            List acknowledgePurchaseResponseListenerList = new ArrayList();
                            acknowledgePurchaseResponseListenerList.addAll((ArrayList) billingFlowParamsBuilder.skuDetailsList);
                            e_2 productDetailsParamsList2 = (e_2) billingFlowParamsBuilder.productParamsList;
                            Iterator it3 = acknowledgePurchaseResponseListenerList.iterator();
                            StringUtils.consume(it3.hasNext() ? it3.next() : null);
                            Iterator it4 = productDetailsParamsList2.iterator();
                            // The first ProductParams supplies the productId and productType that
                            // are passed to the launch call. It also supplies the packageName used
                            // for skuPackageName.
                            ProductParams productDetailsParams = (ProductParams) (it4.hasNext() ? it4.next() : null);
                            String str = productDetailsParams.product.productId;
                            String type = productDetailsParams.product.productType;
                            // Subscription products need subscriptionsSupported; other product
                            // types skip this check.
                            if (type.equals("subs") && !billingClient.subscriptionsSupported) {
                                p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                billingClient.f.D(BillingLogEvent.create(9, 2, BillingOutcomes.subscriptionsUnsupported));
                                billingClient.notifyResult(BillingOutcomes.subscriptionsUnsupported);
                                return;
                            }
                            // True when any flow setting differs from its default: an account or
                            // profile id, an external transaction id, a non-zero a() or c(), a
                            // package name, or a personalized offer. Example: a product JSON with
                            // a packageName sets packageNameSet, so the flag is true.
                            boolean hasExtraParams = !(billingFlowParamsBuilder.accountId == null
                                    && billingFlowParamsBuilder.profileId == null
                                    && (String) ((j_2) billingFlowParamsBuilder.updateParams).w_3 == null
                                    && ((j_2) billingFlowParamsBuilder.updateParams).a() == 0
                                    && ((j_2) billingFlowParamsBuilder.updateParams).c() == 0
                                    && !billingFlowParamsBuilder.packageNameSet
                                    && !billingFlowParamsBuilder.personalizedOffer);
                            // Checks run in this order: listener, ready, subscriptions, extra
                            // params, multi-item, ProductDetails. Each failure passes its own
                            // outcome and code (12, 2, 9, 18, 19, 20) to f.D.
                            if (hasExtraParams && !billingClient.extraParamsSupported) {
                                p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                billingClient.f.D(BillingLogEvent.create(18, 2, BillingOutcomes.extraParamsUnsupported));
                                billingClient.notifyResult(BillingOutcomes.extraParamsUnsupported);
                                return;
                            }
                            if (acknowledgePurchaseResponseListenerList.size() > 1 && !billingClient.multiItemSupported) {
                                p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingClient.f.D(BillingLogEvent.create(19, 2, BillingOutcomes.multiItemUnsupported));
                                billingClient.notifyResult(BillingOutcomes.multiItemUnsupported);
                                return;
                            }
                            if (!productDetailsParamsList2.isEmpty() && !billingClient.productDetailsSupported) {
                                p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                billingClient.f.D(BillingLogEvent.create(20, 2, BillingOutcomes.productDetailsUnsupported));
                                billingClient.notifyResult(BillingOutcomes.productDetailsUnsupported);
                                return;
                            }
                            Future future;
                            int logCode;
                            // Two launch paths. With extra params supported, a
                            // LaunchWithParamsCall carries the full Bundle and logCode is 78.
                            // Otherwise a LaunchCall carries only the id and type, and logCode is
                            // 80.
                            if (billingClient.extraParamsSupported) {
                                boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
                                boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                String libraryVersion = billingClient.libraryVersion;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode;
                                // c() takes precedence over a(), and prorationMode is written only
                                // when one of them is non-zero.
                                if (((j_2) billingFlowParamsBuilder.updateParams).c() != 0) {
                                    prorationMode = ((j_2) billingFlowParamsBuilder.updateParams).c();
                                    bundle.putInt("prorationMode", prorationMode);
                                } else if (((j_2) billingFlowParamsBuilder.updateParams).a() != 0) {
                                    prorationMode = ((j_2) billingFlowParamsBuilder.updateParams).a();
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(billingFlowParamsBuilder.accountId)) {
                                    bundle.putString("accountId", billingFlowParamsBuilder.accountId);
                                }
                                if (!TextUtils.isEmpty(billingFlowParamsBuilder.profileId)) {
                                    bundle.putString("obfuscatedProfileId", billingFlowParamsBuilder.profileId);
                                }
                                if (billingFlowParamsBuilder.personalizedOffer) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) ((j_2) billingFlowParamsBuilder.updateParams).v)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) ((j_2) billingFlowParamsBuilder.updateParams).v);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) ((j_2) billingFlowParamsBuilder.updateParams).w_3)) {
                                    bundle.putString("originalExternalTransactionId", (String) ((j_2) billingFlowParamsBuilder.updateParams).w_3);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // Both flags are copied from the client into the Bundle, so the
                                // launch request reflects how the client itself was configured.
                                if (pendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                // The SKU-list branch runs only for a non-empty skuDetailsList;
                                // with the list built above, control goes to the ProductDetails
                                // branch.
                                if (!acknowledgePurchaseResponseListenerList.isEmpty()) {
                                    ArrayList<String> skuIds = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator it5 = acknowledgePurchaseResponseListenerList.iterator();
                                    if (it5.hasNext()) {
                                        StringUtils.consume(it5.next());
                                        throw null;
                                    }
                                    if (!skuIds.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuIds);
                                    }
                                    if (acknowledgePurchaseResponseListenerList.size() > 1) {
                                        ArrayList<String> skuTypes = new ArrayList<>(acknowledgePurchaseResponseListenerList.size() - 1);
                                        ArrayList<String> internalSkuIds = new ArrayList<>(acknowledgePurchaseResponseListenerList.size() - 1);
                                        if (1 < acknowledgePurchaseResponseListenerList.size()) {
                                            StringUtils.consume(acknowledgePurchaseResponseListenerList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", skuTypes);
                                        bundle.putStringArrayList("additionalSkuTypes", internalSkuIds);
                                    }
                                } else {
                                    // Capacities are size - 1 because the first product is the
                                    // main item and only later ones count as additional. Example:
                                    // one product gives capacity 0, and the loop adds nothing to
                                    // additionalSkus.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList2.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList2.size() - 1);
                                    ArrayList<String> skuOfferTokens = new ArrayList<>();
                                    ArrayList<String> proratedPrices = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    // For each product, adds its detailsToken when non-empty, its
                                    // offer token even if null, and its serializedDocId when
                                    // non-empty. Entries at index 1 and later also add their id
                                    // and type as additional items.
                                    for (int m = 0; m < productDetailsParamsList2.size(); m++) {
                                        ProductParams params = (ProductParams) productDetailsParamsList2.get(m);
                                        StoreProduct itemProduct = params.product;
                                        if (!itemProduct.detailsToken.isEmpty()) {
                                            skuOfferTokens.add(itemProduct.detailsToken);
                                        }
                                        proratedPrices.add(params.offerToken);
                                        if (!TextUtils.isEmpty(itemProduct.serializedDocId)) {
                                            serializedDocIds.add(itemProduct.serializedDocId);
                                        }
                                        if (m > 0) {
                                            additionalSkus.add(((ProductParams) productDetailsParamsList2.get(m)).product.productId);
                                            additionalSkuTypes.add(((ProductParams) productDetailsParamsList2.get(m)).product.productType);
                                        }
                                    }
                                    // This key is always written on this branch, so the check just
                                    // below rejects the launch whenever offerTokensSupported is
                                    // false.
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", proratedPrices);
                                    if (!skuOfferTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuOfferTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // Fails with offerTokensUnsupported and code 21 before any call is
                                // submitted.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                    result = BillingOutcomes.offerTokensUnsupported;
                                    billingClient.f.D(BillingLogEvent.create(21, 2, result));
                                    billingClient.notifyResult(result);
                                    return;
                                }
                                boolean useBillingFlowExtrasParams = false;
                                // A non-empty packageName sets skuPackageName and marks
                                // useBillingFlowExtrasParams, which can select API version 15
                                // below.
                                if (!TextUtils.isEmpty(productDetailsParams.product.json.optString("packageName"))) {
                                    bundle.putString("skuPackageName", productDetailsParams.product.json.optString("packageName"));
                                    useBillingFlowExtrasParams = true;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // If the activity was started with a PROXY_PACKAGE extra, that
                                // package name and its installed versionName are added to the
                                // Bundle. An uninstalled package gets "package not found" instead.
                                Intent intent = premiumActivity.getIntent();
                                if (intent == null) {
                                    p_2.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The API version is chosen by priority. Example:
                                // productDetailsSupported with one product gives 17. Otherwise a
                                // supported skuPackageName plus a package name gives 15, pending
                                // purchases give 9, and anything else stays 6.
                                int apiVersion = 6;
                                if (billingClient.productDetailsSupported && !productDetailsParamsList2.isEmpty()) {
                                    apiVersion = 17;
                                } else if (billingClient.skuPackageNameSupported && useBillingFlowExtrasParams) {
                                    apiVersion = 15;
                                } else if (billingClient.pendingPurchasesEnabled) {
                                    apiVersion = 9;
                                }
                                // The version, product id, type, FlowParams and Bundle go into the
                                // call object; 5000L is passed alongside it.
                                future = billingClient.g(
                                        new LaunchWithParamsCall(billingClient, apiVersion, str, type, billingFlowParamsBuilder, bundle),
                                        5000L, null, billingClient.c());
                                logCode = 78;
                            } else {
                                future = billingClient.g(new LaunchCall(billingClient, str, type, 0), 5000L, null, billingClient.c());
                                logCode = 80;
                            }
                            try {
                                // A null future means no call was submitted, which is reported as
                                // serviceDisconnected with code 25.
                                if (future == null) {
                                    billingClient.f.D(BillingLogEvent.create(25, 2, BillingOutcomes.serviceDisconnected));
                                    billingClient.notifyResult(BillingOutcomes.serviceDisconnected);
                                    return;
                                }
                                // Blocks the clicking thread for up to 5000 ms. A timeout or
                                // cancellation is caught below and reported as timedOut.
                                Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = p_2.a(bundle2, "BillingClient");
                                String debugMessage = p_2.c(bundle2, "BillingClient");
                                // A non-zero code becomes an outcome built from the bundle's debug
                                // message. Its log code is 23 when a bundle came back, and
                                // otherwise the branch's 78 or 80.
                                if (responseCode != 0) {
                                    p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    result = BillingOutcomes.of(debugMessage, responseCode);
                                    billingClient.f.D(BillingLogEvent.create(bundle2 != null ? 23 : logCode, 2, result));
                                    billingClient.notifyResult(result);
                                    return;
                                }
                                // On success, the pending BUY_INTENT from the result is forwarded
                                // to ProxyBillingActivity, which is started from this activity.
                                Intent intent2 = new Intent(premiumActivity, ProxyBillingActivity.class);
                                intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                                premiumActivity.startActivity(intent2);
                            } catch (TimeoutException | CancellationException e2) {
                                p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e2);
                                billingClient.f.D(BillingLogEvent.create(4, 2, BillingOutcomes.timedOut));
                                billingClient.notifyResult(BillingOutcomes.timedOut);
                                return;
                            } catch (Exception e3) {
                                p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e3);
                                billingClient.f.D(BillingLogEvent.create(5, 2, BillingOutcomes.serviceDisconnected));
                                billingClient.notifyResult(BillingOutcomes.serviceDisconnected);
                                return;
                            }
                            RequestEvent okResult = BillingOutcomes.ok;
                            return;
                        }
                    }
                    return;
                }
                // Reached only when the list is non-empty but no entry's productId matches the
                // pmonth string.
                i3_2.s(premiumActivity, "Products not found");
                return;
            }
        }
    }
}
