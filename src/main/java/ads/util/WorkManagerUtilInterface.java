/*
 * Declares two binder calls that each take a wrapped object; enqueueWork also takes two strings
 * and returns a boolean.
 */
package ads.util;

import android.os.IInterface;

import objects.ObjectWrapper;

public interface WorkManagerUtilInterface extends IInterface {
    void initialize(ObjectWrapper objectWrapper);

    boolean enqueueWork(ObjectWrapper objectWrapper, String firstValue, String secondValue);
}
