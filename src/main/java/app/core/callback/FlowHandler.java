/*
 * Kotlin three-argument function whose first argument is a FlowCollector; invoke forwards all
 * three arguments to collect in order, so implementers only need to write collect.
 */
package app.core.callback;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public interface FlowHandler extends Function3<FlowCollector, Object, Object, Object> {
    Object collect(FlowCollector flow, Object first, Object second);

    @Override
    default Object invoke(FlowCollector flow, Object first, Object second) {
        return collect(flow, first, second);
    }
}
