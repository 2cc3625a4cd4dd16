/*
 * Holds a NetworkBinding whose root is cast to RelativeLayout as the item view; any other root
 * type throws ClassCastException.
 */
package app.adapters;

import android.widget.RelativeLayout;

import app.base.BaseViewHolder;
import bindings.NetworkBinding;

public final class NetworkViewHolder extends BaseViewHolder {
    public final NetworkBinding binding;

    public NetworkViewHolder(final NetworkBinding binding) {
        super((RelativeLayout)binding.root);
        this.binding = binding;
    }
}
