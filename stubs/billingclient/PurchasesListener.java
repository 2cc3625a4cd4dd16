/*
 * Stand-in for the Play Billing listeners that the app implements in one class, its
 * PurchaseProcessor, as R8 merged them (the registry does not serve the library): the purchases
 * update (handlePurchases), the purchase query (handleQueryPurchases), the product details query
 * (handleProductDetails) and the acknowledgement (grantPremium).
 */
package billingclient;

import java.util.ArrayList;
import java.util.List;

public interface PurchasesListener {
    void handlePurchases(RequestEvent billingResult, List purchases);

    void handleQueryPurchases(RequestEvent billingResult, List purchases);

    void handleProductDetails(RequestEvent billingResult, ArrayList productDetails);

    void grantPremium(RequestEvent billingResult);
}
