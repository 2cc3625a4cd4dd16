/*
 * Holds the Wi-Fi restriction screen's views; the list observer hides loadingLayout and shows
 * either tvEmpty or appsRecycler, while the toggle listeners read tvEnableMessage and btnSwitch.
 */
package bindings;

import android.view.View;

/**
 * View binding of fragment_wifi_restriction (WifiRestrictionFragment; WifiToggleListener and
 * VpnToggleListener read the message and the switch).
 */
public final class WifiRestrictionBinding {
    public final View root;
    public final View adLayout;
    public final View appsRecycler;
    public final View btnBack;
    public final View btnSwitch;
    public final View loadingLayout;
    public final View tvEmpty;
    public final View tvEnableMessage;

    /**
     * All eight arguments are plain Views bound by position, so a call site must pass them in
     * exactly this order.
     */
    public WifiRestrictionBinding(View root, View adLayout, View appsRecycler, View btnBack, View btnSwitch,
            View loadingLayout, View tvEmpty, View tvEnableMessage) {
        this.root = root;
        this.adLayout = adLayout;
        this.appsRecycler = appsRecycler;
        this.btnBack = btnBack;
        this.btnSwitch = btnSwitch;
        this.loadingLayout = loadingLayout;
        this.tvEmpty = tvEmpty;
        this.tvEnableMessage = tvEnableMessage;
    }
}
