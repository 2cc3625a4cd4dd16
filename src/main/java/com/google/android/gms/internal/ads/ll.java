/*
 * Wraps an IBinder under the named mapper descriptor; S3 passes Y() and 20 to r2 and converts that
 * result with f6_2.f.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ll extends u9_2 {
    public ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper", 0);
    }

    public final i5.a_2 S3() {
        return com.google.android.gms.internal.measurement.f6_2.f(r2(Y(), 20));
    }
}
