/*
 * Computes a value on first use without locking: racing threads may each call the initializer, but
 * a compare-and-set on t publishes only the first result and the others return it. After a
 * successful publish the initializer reference is dropped so the provider can be collected.
 */
package util.values;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.core.callback.Provider;
import app.handlers.LazyServiceProvider;
import markers.UninitializedMarker;

public final class AtomicLazy<T> implements Lazy<T>, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "t");

    /**
     * Cleared only after t has been set, so a thread that reads null here goes straight to
     * returning t.
     */
    public volatile Provider initializer;
    // Looked up by name through VALUE_UPDATER.
    public volatile Object t;

    public AtomicLazy(LazyServiceProvider initializer) {
        this.initializer = initializer;
        this.t = UninitializedMarker.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        Object current = t;
        Object localValue = current;
        UninitializedMarker marker = UninitializedMarker.UNINITIALIZED;
        if (localValue != marker) return (T) localValue;
        Provider initializerLocal = initializer;
        if (initializerLocal != null) {
            Object newValue = initializerLocal.get();
            while (true) {
                // Fails only once t is no longer the marker, in which case the loop exits and this
                // thread's newValue is discarded in favour of the stored one.
                if (VALUE_UPDATER.compareAndSet(this, marker, newValue)) {
                    this.initializer = null;
                    return (T) newValue;
                }
                if (VALUE_UPDATER.get(this) != marker) {
                    break;
                }
            }
        }
        // Reached when another thread won the race or has already cleared the initializer; either
        // way t holds the published value.
        return (T) t;
    }

    @Override
    public String toString() {
        return (t != UninitializedMarker.UNINITIALIZED)
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
