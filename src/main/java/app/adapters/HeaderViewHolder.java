/*
 * Holds an ItemBinding for a header row, using the binding's root view as the item view.
 */
package app.adapters;

import app.base.BaseViewHolder;
import app.ui.ItemBinding;

public final class HeaderViewHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public HeaderViewHolder(final ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
