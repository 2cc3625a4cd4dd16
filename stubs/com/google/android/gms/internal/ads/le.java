/*
 * Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder, under the name R8 gave
 * it (the registry does not serve the library; not an ads class): s the product id, t the
 * product type.
 */
package com.google.android.gms.internal.ads;

public final class le {
    public String s;
    public String t;

    public le(int kind) {
    }
}
