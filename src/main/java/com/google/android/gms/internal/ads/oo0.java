/*
 * Stateless implementation of nn0 and q5.r0_2 with two shared instances, s and t. f casts its
 * argument to v4.a_2 and calls c on it. b_3 returns the value from j7_2.e, cast to String.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class oo0 implements nn0, q5.r0_2 {
    public static final oo0 s = new oo0();
    public static final oo0 t = new oo0();

    @Override
    public void f(Object obj) {
        ((v4.a_2) obj).c();
    }

    @Override
    public Object b_3() {
        List list = q5.t0_2.a;
        ((com.google.android.gms.internal.measurement.j7_2) com.google.android.gms.internal.measurement.h7_2.t.b()).getClass();
        return (String) com.google.android.gms.internal.measurement.j7_2.e.b();
    }
}
