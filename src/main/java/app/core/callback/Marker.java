package app.core.callback;

import util.values.BaseValue;

/**
 * Declares no methods. Implementing it only tags the type.
 */
public interface Marker extends BaseValue {
}
