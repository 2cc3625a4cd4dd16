/*
 * Row holder for an ImageButtonBinding whose root is a ConstraintLayout, keeping the binding so
 * the adapter can reach its views.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseViewHolder;
import holders.ImageButtonBinding;

public final class ConstraintLayoutHolder extends BaseViewHolder {
    public final ImageButtonBinding binding;

    public ConstraintLayoutHolder(final ImageButtonBinding binding) {
        // pickLayout is static because nothing on the instance may be used before super runs; a
        // root that is not a ConstraintLayout throws ClassCastException here.
        super(pickLayout(binding));
        this.binding = binding;
    }

    // 两个分支取的是同一个根布局
    private static ConstraintLayout pickLayout(final ImageButtonBinding binding) {
        switch (binding.kind) {
            case 20:
                return (ConstraintLayout) binding.root;
            default:
                return (ConstraintLayout) binding.root;
        }
    }
}
