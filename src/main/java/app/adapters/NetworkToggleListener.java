/*
 * Click listener for a network restriction row that flips one flag on a RestrictedWifiModel, swaps
 * the matching icon, then tells the WifiRestrictionAdapter. With kind 0 it flips allowed, changes
 * the image in binding.fifth and calls itemListener; with any other kind it flips blocked, changes
 * the image in binding.fourth and calls secondaryListener, both getting the item and the position
 * captured at construction.
 */
package app.adapters;

import android.widget.ImageView;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;

import app.core.callback.ClickHandler;
import app.model2.RestrictedWifiModel;
import bindings.NetworkBinding;

public final class NetworkToggleListener implements android.view.View.OnClickListener {
    public final int kind;
    public final RestrictedWifiModel item;
    public final NetworkBinding binding;
    public final WifiRestrictionAdapter owner;
    public final int position;


    public NetworkToggleListener(final RestrictedWifiModel item, final NetworkBinding binding, final WifiRestrictionAdapter owner, final int position, final int kind) {
        this.kind = kind;
        this.item=item;
        this.binding=binding;
        this.owner=owner;
        this.position=position;
    }

    // kind 为 0 时切换 wifi 开关，否则切换 cellular 开关
    @Override
    public final void onClick(final android.view.View view) {
        final int kind=this.kind;
        final int position=this.position;
        final WifiRestrictionAdapter owner=this.owner;
        final NetworkBinding binding=this.binding;
        final RestrictedWifiModel item=this.item;
        switch(kind) {
            case 0:
                // The flag is written before the icon and callback, so the handler sees the new
                // value: allowed true becomes false, i3_2.r receives the view and a drawable ID,
                // then itemListener.handle(item, position) runs.
                if (item.allowed) {
                    item.allowed = false;
                    final ImageView wifiImage = (ImageView) binding.fifth;
                    final ImageView imageView = wifiImage;
                    i3_2.r(imageView, R.drawable.wifi_allow);
                } else {
                    item.allowed = true;
                    final ImageView wifiImage2 = (ImageView) binding.fifth;
                    final ImageView imageView2 = wifiImage2;
                    i3_2.r(imageView2, R.drawable.wifi_notallow);
                }
                // A null listener skips the notify and the result of handle is unused; return is
                // needed, since falling into default would also flip blocked.
                final ClickHandler itemListener = owner.itemListener;
                if (itemListener != null){
                    final Object handle = itemListener.handle(item, position);
                }
                return;
            default:
                // This branch mirrors the wifi one but reports through secondaryListener, so
                // callers can tell the two toggles apart by which listener fires.
                if (item.blocked) {
                    item.blocked = false;
                    final ImageView cellularImage = (ImageView) binding.fourth;
                    final ImageView imageView3 = cellularImage;
                    i3_2.r(imageView3, R.drawable.ic_cellular_enable);
                } else {
                    item.blocked = true;
                    final ImageView cellularImage2 = (ImageView) binding.fourth;
                    final ImageView imageView4 = cellularImage2;
                    i3_2.r(imageView4, R.drawable.ic_cellular_disable);
                }
                final ClickHandler clickHandler = owner.secondaryListener;
                if (clickHandler != null){
                    final Object handle2 = clickHandler.handle(item, position);
                }
        }
    }
}
