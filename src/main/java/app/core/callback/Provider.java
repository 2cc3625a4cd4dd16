/*
 * Zero-argument Kotlin function whose invoke just returns get(), so implementers supply only get.
 */
package app.core.callback;

import kotlin.jvm.functions.Function0;

public interface Provider extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
