package app.core.callback;

import util.values.BaseValue;

/**
 * Supplies a value on demand, with no arguments.
 */
public interface Provider extends BaseValue {
    Object get();
}
