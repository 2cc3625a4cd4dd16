package bindings;

import android.view.View;

/**
 * View binding of wifi_restriction_item_layout (WifiRestrictionAdapter rows; NetworkViewHolder
 * and NetworkToggleListener). first is the row button, second its icon, third the app name,
 * fourth the cellular image and fifth the wifi image.
 */
public final class NetworkBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;

    public NetworkBinding(View root, View first, View second, View third, View fourth, View fifth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
