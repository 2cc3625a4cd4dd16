package app.handlers;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.ChangePinActivity;

import java.util.ArrayList;

import app.checks.Assertions;
import app.pin.PinListener;

/**
 * Runs when the new PIN has been entered on the change-PIN screen. It stores the PIN, passes the
 * success message to i3_2.s, and closes the screen.
 */
public final class PinChangeCallback implements PinListener {
    public final ChangePinActivity activity;

    public PinChangeCallback(ChangePinActivity changePinActivity) {
        this.activity = changePinActivity;
    }

    @Override // app.pin.PinListener
    public final void onPinEntered(ArrayList arrayList) {
        Assertions.checkParameter(arrayList, "pin");
        int i = ChangePinActivity.defaultIndex;
        ChangePinActivity changePinActivity = this.activity;
        // The PIN is stored as the list's toString form, so digits 1, 2, 3, 4 become "[1, 2, 3,
        // 4]". PinValidationCallback compares against String.valueOf of the entered list, which
        // gives the same form.
        changePinActivity.getPreferences().putString("PIN", arrayList.toString());
        i3_2.s(changePinActivity, changePinActivity.getString(R.string.pin_change_successful));
        changePinActivity.finish();
    }
}
