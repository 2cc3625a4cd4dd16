/*
 * Row holder for an ItemBinding whose root is a ConstraintLayout, keeping the binding for the
 * adapter's later view lookups.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseViewHolder;
import app.ui.ItemBinding;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final ItemBinding binding;

    public ConstraintViewHolder(final ItemBinding binding) {
        // pickLayout must be static to run before super; a root of any other type throws
        // ClassCastException.
        super(pickLayout(binding));
        this.binding = binding;
    }

    // 两个分支取的是同一个根布局
    private static ConstraintLayout pickLayout(final ItemBinding binding) {
        switch (binding.kind) {
            case 17:
                return (ConstraintLayout) binding.root;
            default:
                return (ConstraintLayout) binding.root;
        }
    }
}
