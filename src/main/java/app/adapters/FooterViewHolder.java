/*
 * Holds an ItemBinding for a footer row, using the binding's root view as the item view.
 */
package app.adapters;

import app.base.BaseViewHolder;
import app.ui.ItemBinding;

public final class FooterViewHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public FooterViewHolder(final ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
