/*
 * Updates the Wi-Fi restriction screen's message text each time its switch changes. A checked
 * switch shows the disable_restriction string and an unchecked one the enable_restriction string,
 * both looked up through the fragment's o.
 */
package listeners;

import android.widget.CompoundButton;
import android.widget.TextView;

import base.BaseFragment;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment;

import bindings.WifiRestrictionBinding;

import checks.Assertions;

/**
 * Switch listener of the Wi-Fi restriction screen that updates the label to the switch state.
 */
public final class WifiToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WifiRestrictionBinding binding;
    public final WifiRestrictionFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        WifiRestrictionBinding wifiRestrictionBinding = this.binding;
        Assertions.checkParameterNotNull(wifiRestrictionBinding, "$this_apply");
        // Held as a BaseFragment, since only its o string lookup is used here.
        BaseFragment fragment = this.fragment;
        Assertions.checkParameterNotNull(fragment, "this$0");
        ((TextView) wifiRestrictionBinding.tvEnableMessage).setText(fragment.o(checked ? R.string.disable_restriction : R.string.enable_restriction));
    }

    public WifiToggleListener(WifiRestrictionBinding wifiRestrictionBinding, WifiRestrictionFragment wifiRestrictionFragment) {
        this.binding = wifiRestrictionBinding;
        this.fragment = wifiRestrictionFragment;
    }
}
