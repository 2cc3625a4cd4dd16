/*
 * Computes a value on first use with no locking or volatile access, so it assumes calls come from
 * one thread at a time.
 */
package util.values;

import java.io.Serializable;

import app.core.callback.Provider;
import app.handlers.LazyServiceProvider;
import checks.Assertions;
import markers.UninitializedMarker;

public final class PlainLazy<T> implements Lazy<T>, Serializable {
    public Provider initializer;
    public Object value = UninitializedMarker.UNINITIALIZED;

    public PlainLazy(LazyServiceProvider initializer) {
        this.initializer = initializer;
    }

    @Override
    public T getValue() {
        if (value == UninitializedMarker.UNINITIALIZED) {
            Provider prov = initializer;
            // If get throws, value is still the marker and the initializer is kept, so the next
            // call tries again.
            Assertions.checkNotNull(prov);
            value = prov.get();
            initializer = null;
        }
        return (T) value;
    }

    @Override
    public String toString() {
        return (value != UninitializedMarker.UNINITIALIZED)
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
