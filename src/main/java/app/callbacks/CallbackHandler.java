package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.ChangePinActivity;
import com.miribex.control.kids.control.activities.IntroActivity;
import com.miribex.control.kids.control.activities.LanguageActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;

import app.dialogs.PinCountDialogBinding;
import app.handlers.ActionClickListener;
import app.handlers.ChangePinClickListener;
import app.handlers.PinChangeCallback;
import app.handlers.PinValidationCallback;
import app.model2.LanguageModel;
import app.settings.PinCount;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.i3_2;

import org.koin.core.KoinApplication;
import java.util.List;
import base.BaseWebFragment;
import com.miribex.control.kids.control.fragments.subFragments.BlockInapropriateFragment;

import app.di.AppModuleKt;
import app.model2.HomeButtonModel;
import kotlin.jvm.functions.Function1;
import util.values.UnitValue;

/**
 * One-argument callbacks that R8 merged into one class; mode selects what invoke does with its
 * argument and target.
 */
public final class CallbackHandler implements Function1 {
    public final int mode;
    public final Object target;

    public CallbackHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 1: {
                // ChangePinActivity's step (PageStateViewModel.selectedIndex)
                ChangePinActivity changePin = (ChangePinActivity) target;
                PinView pinView = (PinView) changePin.binding.y;
                if (((Integer) value).intValue() == 0) {
                    // Step 0: the entered PIN is checked against the stored one.
                    pinView.setOnPinCompleteListener(new PinValidationCallback(changePin, changePin.binding, 0));
                    break;
                }
                // Step 1, after the right PIN: the pad is emptied for the new PIN, whose length the
                // PIN-length dialog may change (Confirm: ActionClickListener 1, Cancel:
                // ChangePinClickListener 1); the new PIN is then stored by PinChangeCallback.
                pinView.getPins().clear();
                pinView.setPinCount(pinView.getNumberOfPins());
                ((TextView) changePin.binding.u).setText(R.string.change_pin);
                PinCountDialogBinding dialog = PinCountDialogBinding.inflate(changePin.getLayoutInflater());
                NumberPicker numberPicker = (NumberPicker) dialog.numberPicker;
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(PinCount.labels().length - 1);
                numberPicker.setDisplayedValues(PinCount.labels());
                ((MaterialButton) dialog.btnCancel).setOnClickListener(new ChangePinClickListener(changePin, 1));
                ((MaterialButton) dialog.btnConfirm).setOnClickListener(new ActionClickListener(dialog, 1, changePin));
                changePin.dialogHelper.showContent((ViewGroup) dialog.root);
                pinView.setOnPinCompleteListener(new PinChangeCallback(changePin));
                break;
            }
            case 2: {
                // LanguageActivity: a language was chosen
                LanguageActivity language = (LanguageActivity) target;
                // BaseActivity applies the stored code as the locale of every screen opened next.
                language.getPreferences().putString("selectedLanguageCode", ((LanguageModel) value).langCode);
                // On the first run (from=1, the splash) the intro follows; from Settings the
                // screen just closes.
                if (language.getIntent().getIntExtra("from", 0) == 1) {
                    language.startActivity(new Intent(language, IntroActivity.class));
                }
                language.finish();
                break;
            }
            case 3:
                // PinCreationActivity: the PIN length changed
                ((PinView) ((PinCreationActivity) target).binding.pinView).setPinCount((Integer) value);
                break;
            case 4:
                // The service locator's configuration: every class the app asks it for.
                ((KoinApplication) value).modules(AppModuleKt.appModule((Context) target));
                break;
            case 5:
                // HomeFragment: a feature tile was tapped; its navigation action opens the feature
                i3_2.m(((HomeButtonModel) value).actionId, (Fragment) target);
                break;
            case 6: {
                // AppManagerFragment: the app list loaded
                com.miribex.control.kids.control.fragments.subFragments.AppManagerFragment appManager =
                        (com.miribex.control.kids.control.fragments.subFragments.AppManagerFragment) target;
                List apps = (List) value;
                i3_2.b(appManager.binding.y);
                if (apps.isEmpty()) {
                    i3_2.c(appManager.binding.u);
                    i3_2.b(appManager.binding.v);
                } else {
                    i3_2.b(appManager.binding.u);
                    i3_2.c(appManager.binding.v);
                    appManager.appsAdapter.getValue().store.submitList(apps);
                }
                break;
            }
            case 7: {
                // BlockInapropriateFragment: the blocked URLs loaded
                BlockInapropriateFragment blockFragment = (BlockInapropriateFragment) target;
                List urls = (List) value;
                i3_2.b(blockFragment.binding.x);
                if (urls.isEmpty()) {
                    i3_2.c(blockFragment.binding.u);
                    i3_2.b(blockFragment.binding.y);
                } else {
                    i3_2.b(blockFragment.binding.u);
                    i3_2.c(blockFragment.binding.y);
                }
                blockFragment.blockedUrlAdapter.getValue().store.submitList(urls);
                break;
            }
            case 11:
                // WebHistory: the visited pages loaded
            case 12:
                // WebSearchs: the searches loaded
                ((BaseWebFragment) target).showEntries((List) value);
                break;
            case 13: {
                // InternetRestrictionService: the restricted apps loaded. The VPN takes in only
                // their traffic (every route), and nothing reads the tunnel, so it is dropped.
                com.miribex.control.kids.control.services.InternetRestrictionService service =
                        (com.miribex.control.kids.control.services.InternetRestrictionService) target;
                android.net.VpnService.Builder builder = service.new Builder();
                try {
                    // numeric addresses: nothing is looked up
                    builder.addAddress(java.net.InetAddress.getByName("10.0.0.2"), 32);
                    builder.addRoute(java.net.InetAddress.getByName("0.0.0.0"), 0);
                } catch (java.net.UnknownHostException e) {
                    throw new IllegalStateException(e);
                }
                int added = 0;
                for (Object item : service.restrictedItems) {
                    try {
                        builder.addAllowedApplication(((app.model2.RestrictedWifiModel) item).packageName);
                        added++;
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        // the app was uninstalled since it was stored
                    }
                }
                // With no app allowed the VPN would take in every app's traffic, so none is built.
                if (added > 0) {
                    com.miribex.control.kids.control.services.InternetRestrictionService.vpnInterface = builder.establish();
                }
                break;
            }
            default:
                // 14, ParentModeService: the watch job ended; the overlay comes down
                servicetasks.ParentModeJob.showRestrictView(
                        (com.miribex.control.kids.control.services.ParentModeService) target, false);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
