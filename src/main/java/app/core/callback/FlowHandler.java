package app.core.callback;

import kotlinx.coroutines.flow.c_2;

import util.values.BaseValue;

/**
 * Callback that takes a flow plus two extra values.
 */
public interface FlowHandler extends BaseValue {
    Object collect(c_2 flow, Object first, Object second);
}
