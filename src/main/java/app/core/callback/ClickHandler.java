package app.core.callback;

import util.values.BaseValue;

/**
 * Row callback. The shown callers pass an int position and ignore the result.
 */
public interface ClickHandler extends BaseValue {
    Object handle(Object item, Object position);
}
