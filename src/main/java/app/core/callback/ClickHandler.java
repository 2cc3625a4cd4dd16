/*
 * Lets Java code implement a Kotlin two-argument function through the named method handle, with
 * invoke forwarding both arguments to it unchanged.
 */
package app.core.callback;

import kotlin.jvm.functions.Function2;

public interface ClickHandler extends Function2<Object, Object, Object> {
    Object handle(Object item, Object position);

    @Override
    default Object invoke(Object item, Object position) {
        return handle(item, position);
    }
}
