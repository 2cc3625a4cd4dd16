/*
 * Sets up the screen-time timeout screen after finding every required child view and bundling them
 * in jq. It fills a Spinner with the labels of Duration and restores the selection from the stored
 * "screenTime" millisecond value. It also loads a banner and restores the notification switch from
 * the stored "postNotification" flag. Listeners are attached to the spinner, the back button, the
 * switch and the two image buttons. A missing view instead ends in a NullPointerException that
 * names it.
 */
package com.miribex.control.kids.control.fragments.subFragments;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import listeners.ScreenTimeSelectedListener;

import listeners.ToggleClickListener;

import com.google.android.gms.internal.ads.jq;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.miribex.control.kids.control.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.PreferenceStore;

import base.BaseFragment;

import app.settings.Duration;

import ads.BannerAds;

import app.clicks.ClickRouter;

import app.handlers.ActionClickListener;

public final class ScreenTimeOutFragment extends BaseFragment {

    /**
     * Set in K from the found views; the code reads them back through its one-letter fields,
     * casting each to the widget type it expects.
     */
    public jq binding;

    /**
     * Passes fragment_screen_time_out to the BaseFragment constructor; K casts the view it
     * receives to LinearLayout, so that layout must have a LinearLayout root or the cast throws
     * ClassCastException.
     */
    public ScreenTimeOutFragment() {
        super(R.layout.fragment_screen_time_out);
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // Each lookup records its id in missingId first; for example, if only timeSpinner is
        // absent, the eight earlier checks pass and the message names R.id.timeSpinner.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.btnDateTime;
                ImageView btnDateTime = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDateTime);
                if (btnDateTime != null) {
                    missingId = R.id.btnNotifications;
                    ImageView btnNotifications = (ImageView) ViewBindings.findChildViewById(view, R.id.btnNotifications);
                    if (btnNotifications != null) {
                        missingId = R.id.isNoti;
                        SwitchMaterial isNoti = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.isNoti);
                        if (isNoti != null) {
                            missingId = R.id.notificationLayout;
                            LinearLayout notificationLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.notificationLayout);
                            if (notificationLayout != null) {
                                missingId = R.id.selectTimeLayout;
                                LinearLayout selectTimeLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.selectTimeLayout);
                                if (selectTimeLayout != null) {
                                    missingId = R.id.timeLayout;
                                    LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.timeLayout);
                                    if (timeLayout != null) {
                                        missingId = R.id.timeSpinner;
                                        Spinner timeSpinner = (Spinner) ViewBindings.findChildViewById(view,
                                                R.id.timeSpinner);
                                        if (timeSpinner != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new jq(root, adLayout, btnBack, btnDateTime, btnNotifications,
                                                    isNoti, notificationLayout, selectTimeLayout, timeLayout, timeSpinner);

                                            // The adapter is built from the Duration labels before
                                            // the listener and the selection are set, so the
                                            // restored index points into these items.
                                            Spinner spinner = (Spinner) binding.B;
                                            Context context = O();
                                            List<String> labels = new ArrayList<>();
                                            // Labels follow the declaration order of
                                            // Duration, so a spinner position is an index
                                            // into that order.
                                            for (Duration f : Duration.values()) {
                                                labels.add(f.label);
                                            }
                                            // simple_spinner_item draws the closed spinner and the
                                            // dropdown resource draws each open row; both are
                                            // platform layouts that show one string per item.
                                            ArrayAdapter<String> globalAdapter = new ArrayAdapter<>(context,
                                                    android.R.layout.simple_spinner_item, labels);
                                            globalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spinner.setAdapter(globalAdapter);

                                            ((Spinner) binding.B).setOnItemSelectedListener(new ScreenTimeSelectedListener(2, this));

                                            // With no stored value the default is
                                            // TimeUnit.MINUTES.toMillis(15) = 900000 ms, so a
                                            // fresh start selects whichever option holds 900000.
                                            // indexOf gives -1 when the stored value is not in
                                            // screenTimeOptions(), and that -1 is passed to
                                            // setSelection unchanged.
                                            long milis = ((PreferenceStore) preferences.getValue()).prefs
                                                    .getLong("screenTime", TimeUnit.MINUTES.toMillis(15));
                                            // Selection is restored by the position of the stored
                                            // value in Duration.screenTimeOptions(). This is
                                            // correct only while that array lists values in the
                                            // same order as the labels above.
                                            int oldIndex = ArraysKt.indexOf(Duration.screenTimeOptions(), milis);
                                            ((Spinner) binding.B).setSelection(oldIndex);

                                            // banner ad for non-premium users when the config enables it
                                            final boolean userPremium = getAdConfig().cache.timeOutScreenNative
                                                    && !isPremium();
                                            // The ad flag is true only when timeOutScreenNative is
                                            // set and isPremium() returns false; the ad unit
                                            // string comes from settings.timeOutNative.
                                            BannerAds.loadBanner(userPremium, (FrameLayout) binding.t,
                                                    (String) getAdConfig().settings.timeOutNative, requireActivity(), null);

                                            ((ImageView) binding.u).setOnClickListener(new ClickRouter(12, this));

                                            ((SwitchMaterial) binding.x).setChecked(
                                                    ((PreferenceStore) preferences.getValue()).prefs
                                                            .getBoolean("postNotification", false));
                                            ((SwitchMaterial) binding.x).setOnClickListener(
                                                    new ActionClickListener(this, 7, binding));

                                            ((ImageView) binding.v).setOnClickListener(new ToggleClickListener(binding, 0));
                                            ((ImageView) binding.w).setOnClickListener(new ToggleClickListener(binding, 1));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the last recorded id into its
        // full resource name, in the package:id/name form, for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
