/*
 * Callback for rows of the Wi-Fi restriction list. handle casts the item to RestrictedWifiModel
 * and the position to an int, then passes both to applyToggle. While the fragment's restriction
 * state reports its service class running, the change is refused: a message goes to i3_2.s, the
 * model's flag is inverted again and the row is redrawn. Otherwise UpdateEntryItem is launched on
 * the IO dispatcher with the position and the model. Mode 0 works on the allowed flag, any other
 * mode on blocked.
 */
package listeners;

import app.core.callback.ClickHandler;
import kotlinx.coroutines.Dispatchers;
import app.flow.BrowserDataViewModel;
import app.flow.UpdateEntryItem;
import app.model2.RestrictedWifiModel;
import app.service.InternetRestrictionConfig;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.i3_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment;

import kotlin.jvm.internal.Lambda;

import util.values.UnitValue;

import checks.Assertions;

public final class WifiResultHandler extends Lambda<Object> implements ClickHandler {
    public final WifiRestrictionFragment fragment;
    public final int mode;

    /**
     * The position must be the adapter index of the model's row, because it is used both for
     * notifyItemChanged and for UpdateEntryItem.
     */
    public final void applyToggle(RestrictedWifiModel restrictedWifiModel, int position) {
        int mode = this.mode;
        WifiRestrictionFragment wifiRestrictionFragment = this.fragment;
        switch (mode) {
            case 0: {
                Assertions.checkParameterNotNull(restrictedWifiModel, "result");
                InternetRestrictionConfig state = wifiRestrictionFragment.getRestrictionState();
                // While the VPN runs the change is refused and the flag is flipped back.
                if (state.backgroundManager.isServiceRunning(state.serviceClass)) {
                    i3_2.s(wifiRestrictionFragment.O(), "TurnOff VPN First");
                    // XOR with true inverts the flag, e.g. true becomes false.
                    restrictedWifiModel.allowed ^= true;
                    // Has the adapter rebind this row, so the shown control matches the restored
                    // flag.
                    wifiRestrictionFragment.getAdapter().notifyItemChanged(position);
                    return;
                }
                BrowserDataViewModel viewModel = wifiRestrictionFragment.getViewModel();
                viewModel.getClass();
                // The model goes to the view model with its flags as the row left them; this path
                // does not change them.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateEntryItem(viewModel, position, restrictedWifiModel, null));
                break;
            }
            default: {
                Assertions.checkParameterNotNull(restrictedWifiModel, "result");
                InternetRestrictionConfig state = wifiRestrictionFragment.getRestrictionState();
                // Same refusal as mode 0, but here the blocked flag is the one inverted.
                if (state.backgroundManager.isServiceRunning(state.serviceClass)) {
                    i3_2.s(wifiRestrictionFragment.O(), "TurnOff VPN First");
                    restrictedWifiModel.blocked ^= true;
                    wifiRestrictionFragment.getAdapter().notifyItemChanged(position);
                    return;
                }
                BrowserDataViewModel viewModel = wifiRestrictionFragment.getViewModel();
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateEntryItem(viewModel, position, restrictedWifiModel, null));
                break;
            }
        }
    }

    @Override
    public final Object handle(Object item, Object position) {
        RestrictedWifiModel restrictedWifiModel = (RestrictedWifiModel) item;
        // A position that is not a Number throws ClassCastException here, before the mode is
        // checked.
        int intValue = ((Number) position).intValue();
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                applyToggle(restrictedWifiModel, intValue);
                return unitValue;
            default:
                applyToggle(restrictedWifiModel, intValue);
                return unitValue;
        }
    }

    public WifiResultHandler(WifiRestrictionFragment wifiRestrictionFragment, int mode) {
        // Arity 2 matches the item and position arguments of handle.
        super(2);
        this.mode = mode;
        this.fragment = wifiRestrictionFragment;
    }
}
