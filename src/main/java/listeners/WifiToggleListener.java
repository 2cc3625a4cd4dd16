package listeners;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.z_2;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment;

import wifibinding.WifiRestrictionBinding;

import checks.Assertions;

/**
 * Switch listener of the Wi-Fi restriction screen that updates the label to the switch state.
 */
public final class WifiToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WifiRestrictionBinding binding;
    public final WifiRestrictionFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int defaultValue = WifiRestrictionFragment.DEFAULT_ZERO;
        WifiRestrictionBinding wifiRestrictionBinding = this.binding;
        Assertions.checkParameterNotNull(wifiRestrictionBinding, "$this_apply");
        z_2 fragment = this.fragment;
        Assertions.checkParameterNotNull(fragment, "this$0");
        ((TextView) wifiRestrictionBinding.restrictionLabel).setText(fragment.o(checked ? R.string.disable_restriction : R.string.enable_restriction));
    }

    public WifiToggleListener(WifiRestrictionBinding wifiRestrictionBinding, WifiRestrictionFragment wifiRestrictionFragment) {
        this.binding = wifiRestrictionBinding;
        this.fragment = wifiRestrictionFragment;
    }
}
