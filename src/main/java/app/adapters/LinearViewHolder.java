/*
 * Holds a SummaryBinding whose root is cast to LinearLayout as the item view; any other root type
 * throws ClassCastException.
 */
package app.adapters;

import android.widget.LinearLayout;

import app.base.BaseViewHolder;
import app.core2.SummaryBinding;

public final class LinearViewHolder extends BaseViewHolder {
    public final SummaryBinding binding;

    public LinearViewHolder(final SummaryBinding binding) {
        super((LinearLayout)binding.root);
        this.binding = binding;
    }
}
