/*
 * Handles a completed PIN entry in two ways chosen by id. Id 0 checks the entered PIN against the
 * one saved for ChangePinActivity and either sets its view model's selectedIndex to 1 or shakes
 * the PIN view; any other id passes the captured Integer to PinCreationActivity.onPinSubmitted.
 * The $to field holds a PIN view binding for id 0 and an Integer otherwise.
 */
package app.handlers;

import androidx.appcompat.widget.j4_2;

import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.activities.ChangePinActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;

import java.util.List;

import checks.Assertions;
import app.flow.PageStateViewModel;
import listeners.PinCompleteListener;
import app.service.BaseActivity;

public final class PinValidationCallback implements PinCompleteListener {
    public final int $id;
    public final BaseActivity activity;
    public final Object $to;

    public PinValidationCallback(BaseActivity baseActivity, Object obj, int i) {
        this.$id = i;
        this.activity = baseActivity;
        this.$to = obj;
    }

    @Override // listeners.PinCompleteListener
    public final void onPinEnterComplete(List arrayList) {
        switch (this.$id) {
            case 0:
                Assertions.checkParameter(arrayList, "pin");
                ChangePinActivity changePinActivity = (ChangePinActivity) this.activity;
                String string = changePinActivity.getPreferences().prefs.getString("PIN", "");
                // Compared as text: the saved string must equal String.valueOf of the entered list
                // exactly, so [1, 2, 3, 4] matches only the same digits in the same order and
                // count.
                String valueOf = String.valueOf(arrayList);
                if (string != null) {
                    j4_2 pinBinding = (j4_2) this.$to;
                    if (Assertions.areEqual(string, valueOf)) {
                        ((PageStateViewModel) changePinActivity.viewModel.getValue()).selectedIndex.setValue(1);
                        return;
                    } else {
                        ((PinView) pinBinding.y).shakeView();
                        return;
                    }
                } else {
                    // A null saved string ends the check with neither outcome.
                    return;
                }
            default:
                Assertions.checkParameter(arrayList, "pin");
                int i1 = PinCreationActivity.START_PAGE;
                ((PinCreationActivity) this.activity).onPinSubmitted((Integer) this.$to);
                return;
        }
    }
}
