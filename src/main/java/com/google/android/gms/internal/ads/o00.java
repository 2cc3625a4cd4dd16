/*
 * Contract of three getters returning vn0, hp0 and zz values.
 */
package com.google.android.gms.internal.ads;

public interface o00 {
    vn0 c();

    hp0 f();

    zz g();
}
