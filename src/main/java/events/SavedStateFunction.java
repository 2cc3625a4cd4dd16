package events;

import android.os.Bundle;

import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.activities.ChangePinActivity;

import kotlin.jvm.functions.Function1;
import util.values.UnitValue;

/**
 * ChangePinActivity's observer of the PIN length (kind 3; PageStateViewModel.columnCount): sets
 * the PIN view to that many pins. The saved state it is built with is kept as given.
 */
public final class SavedStateFunction implements Function1 {
    public final ChangePinActivity activity;
    public final int kind;
    public final Bundle savedState;

    public SavedStateFunction(ChangePinActivity activity, int kind, Bundle savedState) {
        this.activity = activity;
        this.kind = kind;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object count) {
        ((PinView) this.activity.binding.y).setPinCount((Integer) count);
        return UnitValue.INSTANCE;
    }
}
