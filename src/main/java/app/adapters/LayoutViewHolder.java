/*
 * Holds an ImageButtonBinding whose root is cast to RelativeLayout as the item view; any other
 * root type throws ClassCastException.
 */
package app.adapters;

import android.widget.RelativeLayout;

import app.base.BaseViewHolder;
import holders.ImageButtonBinding;

public final class LayoutViewHolder extends BaseViewHolder {
    public final ImageButtonBinding binding;

    public LayoutViewHolder(final ImageButtonBinding binding) {
        super((RelativeLayout)binding.root);
        this.binding = binding;
    }
}
