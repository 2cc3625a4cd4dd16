/*
 * Contract of five methods: a and r take a long, d and g_3 return longs.
 */
package com.google.android.gms.internal.ads;

public interface ll1 {
    void a(long value);

    long d();

    long g_3();

    boolean n();

    boolean r(long value);
}
