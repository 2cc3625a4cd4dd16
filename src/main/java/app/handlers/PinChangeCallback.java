/*
 * Finishes a PIN change once a complete new PIN is entered: it saves the PIN's length as pinLimit
 * and the PIN itself in the list's toString form, shows a success message and closes
 * ChangePinActivity.
 */
package app.handlers;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.ChangePinActivity;

import java.util.List;

import checks.Assertions;
import listeners.PinCompleteListener;

public final class PinChangeCallback implements PinCompleteListener {
    public final ChangePinActivity activity;

    public PinChangeCallback(ChangePinActivity changePinActivity) {
        this.activity = changePinActivity;
    }

    @Override // listeners.PinCompleteListener
    public final void onPinEnterComplete(List arrayList) {
        Assertions.checkParameter(arrayList, "pin");
        ChangePinActivity changePinActivity = this.activity;
        // The length comes from the same list as the PIN saved below, so four entered digits store
        // pinLimit 4.
        changePinActivity.getPreferences().prefs.edit().putInt("pinLimit", arrayList.size()).apply();
        // Stored as List.toString, for example [1, 2, 3, 4]; PinValidationCallback compares
        // String.valueOf of the entered list, which gives the same form.
        changePinActivity.getPreferences().putString("PIN", arrayList.toString());
        i3_2.s(changePinActivity, changePinActivity.getString(R.string.pin_change_successful));
        changePinActivity.finish();
    }
}
