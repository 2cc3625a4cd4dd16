package lambdas;

import android.app.Activity;
import android.widget.Switch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment;

import java.util.List;

import app.service.InternetRestrictionConfig;

/**
 * Two small callbacks merged into one class by kind. 18: the kids summary's tab titles (target =
 * the list of titles, by position). 19: the result of the system's VPN consent on the Wi-Fi
 * restriction screen (target = the WifiRestrictionFragment): granted starts the restriction
 * service, refused turns the switch back off.
 */
public final class IndexedCallback implements ActivityResultCallback<ActivityResult>,
        TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) ((List) target).get(position));
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        WifiRestrictionFragment fragment = (WifiRestrictionFragment) target;
        if (result.getResultCode() == Activity.RESULT_OK) {
            InternetRestrictionConfig state = fragment.getRestrictionState();
            state.backgroundManager.startService(state.serviceClass);
        } else {
            ((Switch) fragment.binding.btnSwitch).setChecked(false);
        }
    }
}
