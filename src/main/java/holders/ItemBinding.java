package holders;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the two four-view screens, merged into one class with the layout's kind:
 * 13 activity_premium (first btnClose, second btnPurchase, third imageView2, fourth tvPrice) and
 * 14 activity_privacy_policy (first btnAccept, second btnBack, third btnCancel, fourth btnLayout).
 */
public final class ItemBinding {
    public final LinearLayout root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int kind;

    public ItemBinding(LinearLayout root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
