/*
 * Empty interface extending kotlin.Function, marking a type as a Kotlin function without fixing
 * its arity.
 */
package app.core.callback;

import kotlin.Function;

public interface Marker extends Function {
}
