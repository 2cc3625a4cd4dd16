package app.core;

import androidx.appcompat.app.ActionBar;

/** An activity's action bar: hidden tells whether the app hid it, updateVisibility shows or hides it. */
public final class DecorActionBar {
    public final ActionBar actionBar;
    public boolean hidden;

    public DecorActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.hidden = !actionBar.isShowing();
    }

    public final void updateVisibility(boolean visible) {
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
