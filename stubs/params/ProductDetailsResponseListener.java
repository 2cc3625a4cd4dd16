/*
 * Stand-in for Play Billing's QueryProductDetailsParams (the registry does not serve the
 * library), built from its builder: the products of a product-details query.
 */
package params;

import com.google.android.gms.internal.play_billing.e_2;

public final class ProductDetailsResponseListener {
    public final e_2 productList;

    public ProductDetailsResponseListener(ProductDetailsBuilder builder) {
        this.productList = builder.productList;
    }
}
