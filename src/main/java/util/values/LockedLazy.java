/*
 * Computes a value on first use with double-checked locking, so the initializer runs at most once
 * even under concurrent calls. The lock is the instance itself, so outside code synchronizing on
 * this object contends with initialization.
 */
package util.values;

import java.io.Serializable;

import app.core.callback.Provider;
import checks.Assertions;
import markers.UninitializedMarker;

public final class LockedLazy<T> implements Lazy<T>, Serializable {
    public Provider initializer;
    public volatile Object value;
    public final Object lock;

    public LockedLazy(Provider initializer) {
        this.initializer = initializer;
        this.value = UninitializedMarker.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public T getValue() {
        Object current = value;
        Object result = current;
        UninitializedMarker marker = UninitializedMarker.UNINITIALIZED;
        if (result != marker) {
            return (T) result;
        } else {
            synchronized (lock) {
                // Read again under the lock because another thread may have finished initializing
                // between the first check and acquiring the lock.
                Object latest = value;
                result = latest;
                if (latest == marker) {
                    Provider prov = initializer;
                    Assertions.checkNotNull(prov);
                    Object nextValue = prov.get();
                    value = nextValue;
                    // Cleared only after get returns; if get throws, value stays the marker and
                    // the next call retries with the same provider.
                    initializer = null;
                    result = nextValue;
                }
                return (T) result;
            }
        }
    }

    @Override
    public String toString() {
        return (value != UninitializedMarker.UNINITIALIZED)
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
