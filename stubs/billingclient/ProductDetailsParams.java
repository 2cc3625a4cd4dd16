/*
 * Stand-in for Play Billing's QueryProductDetailsParams.Product (the registry does not serve the
 * library): one product of a product-details query, built from its builder
 * (com.google.android.gms.internal.ads.le).
 */
package billingclient;

import com.google.android.gms.internal.ads.le;

public final class ProductDetailsParams {
    public final String productId;
    public final String productType;

    public ProductDetailsParams(le builder) {
        this.productId = builder.s;
        this.productType = builder.t;
    }
}
