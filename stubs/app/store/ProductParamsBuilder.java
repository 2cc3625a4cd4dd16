/*
 * Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (the registry does
 * not serve the library): t the product, u the offer token. R8 had merged it with the client's
 * logger (m3_2).
 */
package app.store;

public final class ProductParamsBuilder {
    public StoreProduct t;
    public String u;
}
