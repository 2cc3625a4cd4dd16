/*
 * Runs as a Function1 that ignores the clicked view and hands the item captured at bind time to
 * the adapter's listener.
 */
package listeners;

import app.adapters.LanguageAdapter;
import kotlin.jvm.functions.Function1;
import util.values.UnitValue;

/** Click on a language row (kind 4): hands the row's language to the adapter's itemListener. */
public final class LanguageClickListener implements Function1 {
    public final LanguageAdapter adapter;
    public final int kind;
    public final Object item;

    public LanguageClickListener(LanguageAdapter adapter, int kind, Object item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        // The listener is read at each click rather than at construction, so one set on the
        // adapter later still applies; while it is null a click does nothing.
        Function1 listener = adapter.getItemListener();
        if (listener != null) {
            listener.invoke(item);
        }
        return UnitValue.INSTANCE;
    }
}
