/*
 * Holds an ItemBinding whose root is cast to ScrollView as the item view; any other root type
 * throws ClassCastException.
 */
package app.adapters;

import android.widget.ScrollView;

import app.base.BaseViewHolder;
import app.ui.ItemBinding;

public final class ScrollViewHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public ScrollViewHolder(final ItemBinding binding) {
        super((ScrollView)binding.root);
        this.binding = binding;
    }
}
