/*
 * Abstract base that only forwards the context, looper, flags and both listener objects to the
 * c5.e_2 constructor.
 */
package ads.settings;

import android.content.Context;
import android.os.Looper;

public abstract class GmsClientBase extends c5.e_2 {
    public GmsClientBase(
            Context context,
            Looper looper,
            int flags,
            c5.b_2 callbacks,
            c5.c_2 failedListener) {
        super(context, looper, flags, callbacks, failedListener);
    }
}
