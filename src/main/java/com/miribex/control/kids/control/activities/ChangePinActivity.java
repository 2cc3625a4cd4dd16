/*
 * Shows a PIN entry screen: a DialPad, a PinView, clear and done buttons, a title and a frame for
 * a banner ad. onCreate binds these six required views, names the first missing one in an
 * exception, and passes the ad frame to BannerAds.loadBanner. It then stores the pinLimit
 * preference in the PageStateViewModel's columnCount and wires the dial pad to a DigitListener and
 * the done button to ChangePinClickListener. Finally, it observes columnCountView and
 * selectedIndexView with this activity as lifecycle owner.
 */
package com.miribex.control.kids.control.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j4_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.miribex.control.kids.control.CustomViews.DialPad;
import com.miribex.control.kids.control.CustomViews.PinView;
import com.miribex.control.kids.control.R;

import events.SavedStateFunction;

import androidx.viewbinding.ViewBindings;

import app.service.BaseActivity;
import app.service.ContentDialog;

import app.flow.PageStateViewModel;

import ads.BannerAds;

import app.handlers.ChangePinClickListener;
import app.handlers.FunctionObserver;
import app.handlers.ViewModelStoreLazy;

import pin.DigitListener;

import kotlin.jvm.internal.Reflection;

import checks.Assertions;

import app.callbacks.CallbackHandler;

public final class ChangePinActivity extends BaseActivity {

  /**
   * Resolved on the first getValue call; onCreate reads it three times and gets the same
   * PageStateViewModel each time, also after rotation.
   */
  public final ViewModelLazy viewModel =
          new ViewModelLazy(
                  Reflection.getOrCreateKotlinClass(PageStateViewModel.class),
                  new ViewModelStoreLazy(this, 1),
                  new app.handlers.ViewModelLazy(this, this, 1)
          );
  /**
   * Set in onCreate once all six views are found; each later read in onCreate is re-checked and
   * ends in Assertions.throwUninitialized if null.
   */
  public j4_2 binding;
  public ContentDialog dialogHelper;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent; missingId is updated before each nested lookup, so the first view
    // not found is the one reported after the nest.
    View root = getLayoutInflater().inflate(R.layout.activity_change_pin, null, false);
    // Id of the view being looked up; reported if that view is missing.
    int missingId = R.id.adLayout;
    FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adLayout);
    if (adFrame != null) {
      missingId = R.id.btnClear;
      MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnClear);
      if (clearButton != null) {
        missingId = R.id.btnDone;
        MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnDone);
        if (doneButton != null) {
          missingId = R.id.mDialPadView;
          DialPad dialPad = (DialPad) ViewBindings.findChildViewById(root, R.id.mDialPadView);
          if (dialPad != null) {
            missingId = R.id.mPinView;
            PinView pinView = (PinView) ViewBindings.findChildViewById(root, R.id.mPinView);
            if (pinView != null) {
              missingId = R.id.tvTitle;
              TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
              if (titleView != null) {
                // Reached only when every lookup succeeded; the inflated root must be a
                // LinearLayout or the cast throws.
                j4_2 b = new j4_2((LinearLayout) root, adFrame, clearButton, doneButton, dialPad, pinView,
                        titleView);
                binding = b;
                setContentView((LinearLayout) b.s);
                dialogHelper = new ContentDialog(this);
                // The banner is allowed only when the changePinNative flag is on and the user is
                // not premium. loadBanner is still called with false, so the decision stays
                // inside that call.
                boolean b2 = getAdConfig().cache.changePinNative && !isPremium();
                j4_2 binding = this.binding;
                if (binding != null) {
                  FrameLayout adLayout = (FrameLayout) binding.t;
                  Assertions.checkNotNullValue(adLayout, "binding.adLayout");
                  BannerAds.loadBanner(
                          b2,
                          adLayout,
                          (String) getAdConfig().settings.changePinNative,
                          this, null
                  );
                  {
                    PageStateViewModel viewModel = (PageStateViewModel) this.viewModel.getValue();
                    // Falls back to 4 when pinLimit was never stored; the value is set before the
                    // observers below are attached, and LiveData hands it to them once the
                    // activity is started.
                    int anInt = getPreferences().prefs.getInt("pinLimit", 4);
                    viewModel.columnCount.setValue(anInt);
                    // Digits entered on the DialPad go to a DigitListener built with 0 and this
                    // activity.
                    j4_2 binding1 = this.binding;
                    if (binding1 != null) {
                      ((DialPad) binding1.x).setDialPadListener(
                              new DigitListener(
                                      0, this));
                      j4_2 binding2 = this.binding;
                      if (binding2 != null) {
                        ((MaterialButton) binding2.v).setOnClickListener(
                                new ChangePinClickListener(
                                        this, 0
                                )
                        );
                        LiveData observer = ((PageStateViewModel) this.viewModel.getValue()).columnCountView;
                        // savedInstanceState is captured with this activity, so the function
                        // called for each columnCountView value can read it; it is null on a first
                        // start.
                        SavedStateFunction stateFunction =
                                new SavedStateFunction(
                                        this, 3, savedInstanceState);
                        // Both observers are tied to this activity's lifecycle, so they receive
                        // values only while it is started and are removed when it is destroyed.
                        observer.observe(this, new FunctionObserver(0, stateFunction));
                        LiveData observer2 = ((PageStateViewModel) this.viewModel.getValue()).selectedIndexView;
                        CallbackHandler callbackHandler1 = new CallbackHandler(1, this);
                        observer2.observe(this, new FunctionObserver(0, callbackHandler1));
                        return;
                      }
                    }
                  }
                }
                // Reached only if one of the binding re-reads above found null.
                Assertions.throwUninitialized("binding");
                throw null;
              }
            }
          }
        }
      }
    }
    // For example, if tvTitle is absent, every earlier lookup succeeded, missingId was last set to
    // R.id.tvTitle, and the message names that resource.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
