package app.layouts;

import android.view.View;

/**
 * View binding of activity_pin_creation (PinCreationActivity; ClickRouter 3 and 7 reach it as the
 * dial pad listener's target and the clear button's target). dialPad and pinView are the app's
 * DialPad and PinView.
 */
public final class NetworkBinding {
    public final View root;
    public final View adLayout;
    public final View btnClear;
    public final View btnDone;
    public final View dialPad;
    public final View pinView;

    public NetworkBinding(View root, View adLayout, View btnClear, View btnDone, View dialPad, View pinView) {
        this.root = root;
        this.adLayout = adLayout;
        this.btnClear = btnClear;
        this.btnDone = btnDone;
        this.dialPad = dialPad;
        this.pinView = pinView;
    }
}
