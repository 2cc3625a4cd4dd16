/*
 * Each call gets a Parcel from Y and writes the wrapped object through w9_2.e, then any string
 * arguments. initialize sends it with code 2 through Q2, which returns nothing. enqueueWork sends
 * it with code 1 through r2 and reads a reply.
 */
package ads.util;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.ads.w9_2;

import objects.ObjectWrapper;

/** Proxy for Work Manager util interface. */
public final class WorkManagerUtilProxy extends u9_2 implements WorkManagerUtilInterface {
    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil", 0);
    }

    @Override // ads.util.WorkManagerUtilInterface
    public final void initialize(ObjectWrapper objectWrapper) {
        Parcel parcel = Y();
        w9_2.e(parcel, objectWrapper);
        Q2(parcel, 2);
    }

    @Override // ads.util.WorkManagerUtilInterface
    public final boolean enqueueWork(ObjectWrapper objectWrapper, String firstValue, String secondValue) {
        Parcel parcel = Y();
        w9_2.e(parcel, objectWrapper);
        // The strings are written in argument order and must be read back in that order, so
        // swapping these two lines would swap firstValue and secondValue for the receiver.
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
        Parcel reply = r2(parcel, 1);
        // Any nonzero int counts as true. The reply is recycled only after the boolean has been
        // read from it.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
