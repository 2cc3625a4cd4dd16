/*
 * Holds a SummaryBinding for a summary row, using the binding's root view as the item view.
 */
package app.adapters;

import app.base.BaseViewHolder;
import app.core2.SummaryBinding;

public final class SummaryViewHolder extends BaseViewHolder {
    public final SummaryBinding binding;

    public SummaryViewHolder(final SummaryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
