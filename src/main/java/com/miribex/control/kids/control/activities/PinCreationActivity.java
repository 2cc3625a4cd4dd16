/*
 * Lets the user create a PIN or confirm an existing one on a dial pad, with clear and done buttons
 * and an optional native ad slot. The optional "from" extra picks the mode: without it a new PIN
 * is stored; with 2 or 3 the entry is checked against the stored PIN before moving on. On a plain
 * first launch a dialog offers a PIN length picker. Both the done button and the pin-complete
 * callback receive the same mode, and onPinSubmitted does the checking. The required PIN length
 * lives in the view model's columnCount, which is seeded from the stored "pinLimit" preference.
 */
package com.miribex.control.kids.control.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.miribex.control.kids.control.CustomViews.DialPad;
import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.services.ParentModeService;

import ads.BannerAds;
import app.callbacks.CallbackHandler;
import checks.Assertions;
import app.clicks.ClickRouter;
import app.dialogs.PinCountDialogBinding;
import app.flow.PageStateViewModel;
import app.handlers.ActionClickListener;
import app.handlers.FunctionObserver;
import app.handlers.LazyServiceProvider;
import app.handlers.PinValidationCallback;
import app.handlers.ViewModelStoreLazy;
import app.layouts.NetworkBinding;
import pin.DigitListener;
import app.settings.PinCount;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Reflection;
import app.service.BaseActivity;
import app.service.ContentDialog;
import app.service.ServiceController;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

public final class PinCreationActivity extends BaseActivity {

    /**
     * androidx ViewModelLazy fetches PageStateViewModel from the activity's ViewModel store on
     * first getValue, so the same instance holds the PIN length across configuration changes.
     */
    public final ViewModelLazy viewModel;

    /**
     * Gives access to the helper that checks whether a service is running and stops it, used only
     * in mode 3.
     */
    public final Lazy serviceControllerLazy;
    public static final int START_PAGE = 0;

    public NetworkBinding binding;

    /**
     * Assigned in onCreate before any dialog is shown.
     */
    public ContentDialog dialog;

    /**
     * Only wires the producers; the view model and the service controller are created on first
     * getValue, which happens no earlier than onCreate.
     */
    public PinCreationActivity() {
        app.handlers.ViewModelLazy viewModelFactory = new app.handlers.ViewModelLazy(this, this, 3);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PageStateViewModel.class), new ViewModelStoreLazy(this, 3), viewModelFactory);
        this.serviceControllerLazy = Assertions.lazy(new LazyServiceProvider(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_pin_creation, null, false);
        // i tracks the id being looked up, so a failed lookup reports that view in the final
        // exception.
        int i = R.id.adLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adLayout);
        if (frameLayout != null) {
            i = R.id.btnClear;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnClear);
            if (materialButton != null) {
                i = R.id.btnDone;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnDone);
                if (materialButton2 != null) {
                    i = R.id.mDialPadView;
                    DialPad dialPad = (DialPad) ViewBindings.findChildViewById(inflate, R.id.mDialPadView);
                    if (dialPad != null) {
                        i = R.id.mPinView;
                        PinView pinView = (PinView) ViewBindings.findChildViewById(inflate, R.id.mPinView);
                        if (pinView != null) {
                            NetworkBinding networkBinding = new NetworkBinding((LinearLayout) inflate, frameLayout, materialButton, materialButton2, dialPad, pinView);
                            this.binding = networkBinding;
                            setContentView((LinearLayout) networkBinding.root);
                            // The ad is shown only when the PIN-creation ad is enabled in config
                            // and the user is not premium.
                            boolean z = getAdConfig().cache.pinCreateNative && !isPremium();
                            NetworkBinding networkBinding2 = this.binding;
                            if (networkBinding2 == null) {
                                Assertions.throwUninitialized("binding");
                                throw null;
                            }
                            FrameLayout frameLayout2 = (FrameLayout) networkBinding2.adLayout;
                            Assertions.checkNotNullExpression(frameLayout2, "binding.adLayout");
                            BannerAds.loadBanner(z, frameLayout2, (String) getAdConfig().settings.pinCreateNative, this, null);
                            Bundle extras = getIntent().getExtras();
                            // null when the intent has no extras; 1 when extras exist but "from"
                            // is missing; otherwise the passed mode.
                            Integer valueOf = extras != null ? Integer.valueOf(extras.getInt("from", 1)) : null;
                            this.dialog = new ContentDialog(this);
                            ViewModelLazy viewModelLazy = this.viewModel;
                            int i2 = 3;
                            // The length dialog is skipped when state is being restored or a mode
                            // was passed; in both cases the length is taken from "pinLimit", which
                            // defaults to 4.
                            if (bundle != null || valueOf != null) {
                                PageStateViewModel pageStateViewModel = (PageStateViewModel) viewModelLazy.getValue();
                                PreferenceStore preferences = getPreferences();
                                int i3 = preferences.prefs.getInt("pinLimit", 4);
                                pageStateViewModel.columnCount.setValue(i3);
                            } else {
                                // Cancel keeps the stored length, the one the PIN check will use.
                                ((PageStateViewModel) viewModelLazy.getValue()).columnCount.setValue(getPreferences().prefs.getInt("pinLimit", 4));
                                this.dialog = new ContentDialog(this);
                                PinCountDialogBinding inflate2 = PinCountDialogBinding.inflate(getLayoutInflater());
                                ContentDialog contentDialog = this.dialog;
                                if (contentDialog != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate2.root;
                                    Assertions.checkNotNullExpression(root, "pinCountDialogBinding.root");
                                    // Guarded for null, though the dialog was assigned just above.
                                    contentDialog.showContent(root);
                                }
                                NumberPicker numberPicker = (NumberPicker) inflate2.numberPicker;
                                numberPicker.setMinValue(0);
                                // Picker indexes run from 0 to labels.length - 1 and show the
                                // PinCount labels; the confirm listener receives the chosen index.
                                numberPicker.setMaxValue(PinCount.labels().length - 1);
                                numberPicker.setDisplayedValues(PinCount.labels());
                                ((MaterialButton) inflate2.btnCancel).setOnClickListener(new ClickRouter(8, this));
                                ((MaterialButton) inflate2.btnConfirm).setOnClickListener(new ActionClickListener(inflate2, 4, this));
                            }
                            NetworkBinding networkBinding3 = this.binding;
                            if (networkBinding3 != null) {
                                ((DialPad) networkBinding3.dialPad).setDialPadListener(new DigitListener(1, networkBinding3));
                                ((PinView) networkBinding3.pinView).setOnPinCompleteListener(new PinValidationCallback(this, valueOf, 1));
                                int i4 = 7;
                                ((MaterialButton) networkBinding3.btnClear).setOnClickListener(new ClickRouter(i4, networkBinding3));
                                ((MaterialButton) networkBinding3.btnDone).setOnClickListener(new ActionClickListener(this, 3, valueOf));
                                ((PageStateViewModel) viewModelLazy.getValue()).columnCountView.observe(this, new FunctionObserver(2, new CallbackHandler(i2, this)));
                                return;
                            }
                            Assertions.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Acts on a submitted PIN for the given mode. null stores it as the new PIN and moves on to
     * the privacy policy or the main screen; 2 and 3 compare it with the stored PIN and either
     * continue or shake the view. Any other value, such as the default 1, does nothing. An entry
     * shorter than the required length is always rejected with a shake.
     */
    public final void onPinSubmitted(Integer num) {
        NetworkBinding networkBinding = this.binding;
        if (networkBinding != null) {
            PinView pinView = (PinView) networkBinding.pinView;
            // Only a full entry is handled; for example three digits when four are required goes
            // to the shake branch below.
            if (pinView.getPins().size() == pinView.getNumberOfPins()) {
                if (num == null) {
                    PreferenceStore preferences = getPreferences();
                    NetworkBinding networkBinding2 = this.binding;
                    if (networkBinding2 != null) {
                        // The PIN is stored as the text form of the pin collection, and modes 2
                        // and 3 later compare that text with the same conversion, so both sides
                        // must be built the same way.
                        preferences.putString("PIN", ((PinView) networkBinding2.pinView).getPins().toString());
                        // Until the policy is accepted, the user is sent to the policy screen,
                        // with from = 1 marking this entry point.
                        if (!getPreferences().prefs.getBoolean("isAccept", false)) {
                            Intent intent = new Intent(this, PrivacyPolicy.class);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                        // Finishing removes the PIN screen from the back stack once the PIN is
                        // saved.
                        finish();
                        return;
                    }
                    Assertions.throwUninitialized("binding");
                    throw null;
                } else if (num.intValue() != 2) {
                    if (num.intValue() == 3) {
                        String string = getPreferences().prefs.getString("PIN", null);
                        // With no stored PIN there is nothing to compare against, so the call
                        // returns without any feedback.
                        if (string == null) {
                            return;
                        }
                        NetworkBinding networkBinding3 = this.binding;
                        if (networkBinding3 != null) {
                            if (Assertions.areEqual(string, ((PinView) networkBinding3.pinView).getPins().toString())) {
                                Lazy lazyValue = this.serviceControllerLazy;
                                // Checked again inside the block, so the stop call happens only
                                // when the service is still running at that moment.
                                if (((ServiceController) lazyValue.getValue()).isServiceRunning(ParentModeService.class)) {
                                    ServiceController serviceController = (ServiceController) lazyValue.getValue();
                                    serviceController.getClass();
                                    if (serviceController.isServiceRunning(ParentModeService.class)) {
                                        Context context = serviceController.context;
                                        context.stopService(new Intent(context, ParentModeService.class));
                                        Log.d("asldka", "Fun stop Call");
                                    }
                                }
                                // No finish call is needed here because the flags below clear the
                                // whole task.
                                Intent intent2 = new Intent(this, MainActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                intent2.setFlags(268468224);
                                startActivity(intent2);
                                return;
                            }
                            NetworkBinding networkBinding4 = this.binding;
                            if (networkBinding4 != null) {
                                ((PinView) networkBinding4.pinView).shakeView();
                                return;
                            }
                            Assertions.throwUninitialized("binding");
                            throw null;
                        }
                        Assertions.throwUninitialized("binding");
                        throw null;
                    }
                    // Any other mode value, such as 1, returns without acting.
                    return;
                } else {
                    // Mode 2: on a match the child control screen opens and this one finishes;
                    // with no stored PIN the call returns silently.
                    String string2 = getPreferences().prefs.getString("PIN", null);
                    if (string2 == null) {
                        return;
                    }
                    NetworkBinding networkBinding5 = this.binding;
                    if (networkBinding5 != null) {
                        if (Assertions.areEqual(string2, ((PinView) networkBinding5.pinView).getPins().toString())) {
                            Intent intent3 = new Intent(this, ChildControlActivity.class);
                            startActivity(intent3);
                            finish();
                            return;
                        }
                        NetworkBinding networkBinding6 = this.binding;
                        if (networkBinding6 != null) {
                            ((PinView) networkBinding6.pinView).shakeView();
                            return;
                        }
                        Assertions.throwUninitialized("binding");
                        throw null;
                    }
                    Assertions.throwUninitialized("binding");
                    throw null;
                }
            } else {
                NetworkBinding networkBinding7 = this.binding;
                if (networkBinding7 != null) {
                    ((PinView) networkBinding7.pinView).shakeView();
                    return;
                }
                Assertions.throwUninitialized("binding");
                throw null;
            }
        }
        Assertions.throwUninitialized("binding");
        throw null;
    }
}
