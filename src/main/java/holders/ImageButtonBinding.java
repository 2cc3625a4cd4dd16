package holders;

import android.view.View;

/**
 * View binding of the one-view layouts, merged into one class with the layout's kind:
 * 19 kids_summary_item_layout (KidsSummaryAdapter, LayoutViewHolder) and 20 language_item
 * (LanguageAdapter, ConstraintLayoutHolder), where child is the ImageButtonView mButton, and
 * 21 timer_popup_layout (ChildControlActivity's count-down popup), where child is the TextView
 * tvCountDown.
 */
public final class ImageButtonBinding {
    public final View root;
    public final int kind;
    public final View child;

    public ImageButtonBinding(View root, int kind, View child) {
        this.root = root;
        this.kind = kind;
        this.child = child;
    }
}
