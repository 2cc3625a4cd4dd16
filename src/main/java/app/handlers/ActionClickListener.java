/*
 * One click listener class serves nine buttons: the constructor stores an id and two captured
 * objects, and onClick switches on the id to cast those objects to the types that branch expects
 * and act on them. Ids 0 to 7 each have their own case, and any other id falls to the default,
 * which dismisses a Wi-Fi restriction dialog and launches a captured Intent. The casts happen only
 * at click time, so objects that don't match the id are accepted by the constructor but throw
 * ClassCastException on the first click. The branches reopen the shown browser page, apply a PIN
 * length picked in a dialog, step through intro slides, forward list-item clicks and save a
 * notification switch.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.IntroBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.jq;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.miribex.control.kids.control.activities.BrowserActivity;
import com.miribex.control.kids.control.activities.ChangePinActivity;
import com.miribex.control.kids.control.activities.IntroActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;
import com.miribex.control.kids.control.fragments.subFragments.ScreenTimeOutFragment;
import com.miribex.control.kids.control.fragments.subFragments.WifiRestrictionFragment;

import app.adapters.HomeButtonAdapter;
import app.adapters.SettingsRepository;
import bindings.ItemBinding;
import checks.Assertions;
import kotlin.jvm.functions.Function1;
import app.dialogs.PinCountDialogBinding;
import app.flow.PageStateViewModel;
import app.model2.AppModel;
import app.model2.HomeButtonModel;
import app.prefs.PreferenceStore;
import app.service.ContentDialog;
import app.settings.PinCount;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 7 runs the default branch.
     */
    public final int $id;
    /**
     * First captured object; its type depends on $id, for example an ItemBinding for 0, a
     * HomeButtonAdapter for 5 or a WifiRestrictionFragment for the default.
     */
    public final Object $this_apply;
    /**
     * Second captured object, also typed by $id: a BrowserActivity for 0, a boxed Integer for 3,
     * an Intent for the default, and so on.
     */
    public final Object this$0;

    /**
     * Note the argument order: obj goes to $this_apply and obj2 to this$0, so callers must pass
     * the binding or adapter first and the activity or item second.
     */
    public ActionClickListener(Object obj, int i, Object obj2) {
        this.$id = i;
        this.$this_apply = obj;
        this.this$0 = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ItemBinding itemBinding = (ItemBinding) this.$this_apply;
                final BrowserActivity browserActivity = (BrowserActivity) this.this$0;
                Assertions.checkParameter(itemBinding, "$this_with");
                Assertions.checkParameter(browserActivity, "this$0");
                // The URL is read from the WebView at click time and handed to the activity's
                // openUrl; a WebView with no page loaded returns null, and then the click does
                // nothing.
                String url = ((WebView) itemBinding.mWebView).getUrl();
                if (url != null) {
                    browserActivity.openUrl(url);
                    return;
                }
                return;
            case 1:
                PinCountDialogBinding pinLimitBinding = (PinCountDialogBinding) this.$this_apply;
                final ChangePinActivity changePinActivity = (ChangePinActivity) this.this$0;
                Assertions.checkParameter(pinLimitBinding, "$this_apply");
                Assertions.checkParameter(changePinActivity, "this$0");
                NumberPicker numberPicker = (NumberPicker) pinLimitBinding.numberPicker;
                // The picker value is used as an index into PinCount's declaration order, so the
                // picker range must match it: value 2 picks the third constant, and a value past
                // the last constant throws ArrayIndexOutOfBoundsException.
                int pinCount = PinCount.values()[numberPicker.getValue()].pinCount;
                ContentDialog contentDialog = changePinActivity.dialogHelper;
                if (contentDialog != null) {
                    // A null dialog field is skipped, so the view model is still updated even if
                    // the dialog was never stored.
                    contentDialog.dismissSafely();
                }
                // The length is stored with the new PIN (PinChangeCallback), so leaving before the
                // new PIN is complete keeps the stored PIN and length matching.
                ((PageStateViewModel) changePinActivity.viewModel.getValue()).columnCount.setValue(Integer.valueOf(pinCount));
                return;
            case 2:
                IntroBinding introBinding = (IntroBinding) this.$this_apply;
                final IntroActivity introActivity = (IntroActivity) this.this$0;
                int i4 = IntroActivity.START_PAGE;
                Assertions.checkParameter(introBinding, "$this_with");
                Assertions.checkParameter(introActivity, "this$0");
                // The last slide has index size - 1; with 3 slides, index 2 ends the intro, while
                // indexes 0 and 1 only advance.
                if (((ViewPager2) introBinding.viewPager).getCurrentItem() == IntroActivity.getSlides().size() - 1) {
                    // The flag is written before PinCreationActivity starts, and finish() removes
                    // the intro from the back stack so Back doesn't return to it.
                    introActivity.getPreferences().putBoolean("isFirstTime", false);
                    introActivity.startActivity(new Intent(introActivity, PinCreationActivity.class));
                    introActivity.finish();
                    return;
                }
                ViewPager2 viewPager2 = (ViewPager2) introBinding.viewPager;
                // The second argument true makes the pager animate to the next page instead of
                // jumping.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                return;
            case 3:
                PinCreationActivity pinCreationActivity = (PinCreationActivity) this.$this_apply;
                final Integer num = (Integer) this.this$0;
                int i5 = PinCreationActivity.START_PAGE;
                Assertions.checkParameter(pinCreationActivity, "this$0");
                // The Integer was captured when the listener was built, so it is not read from any
                // view at click time and may be null.
                pinCreationActivity.onPinSubmitted(num);
                return;
            // Same steps as case 1 but for PinCreationActivity and its dialog, and the length is
            // stored here at once (case 1 stores it with the new PIN).
            case 4:
                PinCountDialogBinding pinLimitBinding2 = (PinCountDialogBinding) this.$this_apply;
                final PinCreationActivity pinCreationActivity2 = (PinCreationActivity) this.this$0;
                int i6 = PinCreationActivity.START_PAGE;
                Assertions.checkParameter(pinLimitBinding2, "$this_apply");
                Assertions.checkParameter(pinCreationActivity2, "this$0");
                NumberPicker numberPicker2 = (NumberPicker) pinLimitBinding2.numberPicker;
                int pinCount2 = PinCount.values()[numberPicker2.getValue()].pinCount;
                ContentDialog contentDialog2 = pinCreationActivity2.dialog;
                if (contentDialog2 != null) {
                    contentDialog2.dismissSafely();
                }
                // apply() writes pinLimit asynchronously, and the view model is updated right
                // after without waiting for that write to finish.
                pinCreationActivity2.getPreferences().prefs.edit().putInt("pinLimit", pinCount2).apply();
                ((PageStateViewModel) pinCreationActivity2.viewModel.getValue()).columnCount.setValue(Integer.valueOf(pinCount2));
                return;
            case 5:
                HomeButtonAdapter homeButtonAdapter = (HomeButtonAdapter) this.$this_apply;
                final HomeButtonModel homeButtonModel = (HomeButtonModel) this.this$0;
                Assertions.checkParameter(homeButtonAdapter, "this$0");
                Assertions.checkParameter(homeButtonModel, "$singleItem");
                // With no item listener set, the click on this item is ignored.
                Function1 actionResolver = homeButtonAdapter.getItemListener();
                if (actionResolver != null) {
                    actionResolver.invoke(homeButtonModel);
                    return;
                }
                return;
            case 6:
                SettingsRepository settingsRepository = (SettingsRepository) this.$this_apply;
                final AppModel appModel = (AppModel) this.this$0;
                Assertions.checkParameter(settingsRepository, "this$0");
                Assertions.checkParameter(appModel, "$singleItem");
                // Same forwarding as case 5, but the listener is read directly from the
                // repository's field.
                Function1 actionResolver2 = settingsRepository.itemListener;
                if (actionResolver2 != null) {
                    actionResolver2.invoke(appModel);
                    return;
                }
                return;
            case 7:
                ScreenTimeOutFragment screenTimeOutFragment = (ScreenTimeOutFragment) this.$this_apply;
                jq settingsBinding = (jq) this.this$0;
                Assertions.checkParameter(screenTimeOutFragment, "this$0");
                Assertions.checkParameter(settingsBinding, "$this_apply");
                ((PreferenceStore) screenTimeOutFragment.preferences.getValue()).putBoolean("postNotification", ((SwitchMaterial) settingsBinding.x).isChecked());
                return;
            default:
                WifiRestrictionFragment wifiRestrictionFragment = (WifiRestrictionFragment) this.$this_apply;
                final Intent intent = (Intent) this.this$0;
                Assertions.checkParameter(wifiRestrictionFragment, "this$0");
                // The dialog is closed first, then the captured Intent is launched; its result
                // comes back through the callback registered with resultLauncher.
                ContentDialog contentDialog3 = wifiRestrictionFragment.contentDialog;
                if (contentDialog3 != null) {
                    contentDialog3.dismissSafely();
                }
                wifiRestrictionFragment.resultLauncher.launch(intent);
                return;
        }
    }
}
