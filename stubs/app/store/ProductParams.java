/*
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (the registry does not serve
 * the library): the product to buy and its offer token.
 */
package app.store;

public final class ProductParams {
    public final StoreProduct product;
    public final String offerToken;

    public ProductParams(ProductParamsBuilder builder) {
        this.product = builder.t;
        this.offerToken = builder.u;
    }
}
