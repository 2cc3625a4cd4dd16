/*
 * Stand-in for Play Billing's QueryProductDetailsParams.Builder (the registry does not serve the
 * library): the products to query. The constructor's argument is unused, as R8 left it.
 */
package params;

import com.google.android.gms.internal.play_billing.e_2;

public final class ProductDetailsBuilder {
    public e_2 productList;

    public ProductDetailsBuilder(Object unused) {
    }
}
