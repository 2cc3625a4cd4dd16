package com.miribex.control.kids.control.fragments.subFragments;

import sequence.ArrayHelpers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.g2_2;

import listeners.TimeOutButtonListener;

import com.google.android.gms.internal.ads.jq;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.miribex.control.kids.control.R;

import singleton.ViewHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import prefs.PreferenceStore;

import base.BaseFragment;

import settings.ScreenTimeOption;

import timing.TimeOptions;

import ads.BannerAds;

import clicks.FragmentClickListener;

import handlers.BindingClickListener;

/**
 * Screen that picks a screen time limit from a spinner and toggles the postNotification
 * preference.
 */
public final class ScreenTimeOutFragment extends BaseFragment {

    public jq binding;

    /**
     * The root of fragment_screen_time_out must be a LinearLayout, because K casts it to one.
     */
    public ScreenTimeOutFragment() {
        super(R.layout.fragment_screen_time_out);
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // missingId follows each lookup, so the exception at the end names the first view the
        // layout lacks.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewHelpers.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewHelpers.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.btnDateTime;
                ImageView btnDateTime = (ImageView) ViewHelpers.findChildViewById(view, R.id.btnDateTime);
                if (btnDateTime != null) {
                    missingId = R.id.btnNotifications;
                    ImageView btnNotifications = (ImageView) ViewHelpers.findChildViewById(view, R.id.btnNotifications);
                    if (btnNotifications != null) {
                        missingId = R.id.isNoti;
                        SwitchMaterial isNoti = (SwitchMaterial) ViewHelpers.findChildViewById(view, R.id.isNoti);
                        if (isNoti != null) {
                            missingId = R.id.notificationLayout;
                            LinearLayout notificationLayout = (LinearLayout) ViewHelpers.findChildViewById(view,
                                    R.id.notificationLayout);
                            if (notificationLayout != null) {
                                missingId = R.id.selectTimeLayout;
                                LinearLayout selectTimeLayout = (LinearLayout) ViewHelpers.findChildViewById(view,
                                        R.id.selectTimeLayout);
                                if (selectTimeLayout != null) {
                                    missingId = R.id.timeLayout;
                                    LinearLayout timeLayout = (LinearLayout) ViewHelpers.findChildViewById(view,
                                            R.id.timeLayout);
                                    if (timeLayout != null) {
                                        missingId = R.id.timeSpinner;
                                        Spinner timeSpinner = (Spinner) ViewHelpers.findChildViewById(view,
                                                R.id.timeSpinner);
                                        if (timeSpinner != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new jq(root, adLayout, btnBack, btnDateTime, btnNotifications,
                                                    isNoti, notificationLayout, selectTimeLayout, timeLayout, timeSpinner);

                                            Spinner spinner = (Spinner) binding.B;
                                            Context context = O();
                                            List<String> labels = new ArrayList<>();
                                            // Labels follow the declaration order of
                                            // ScreenTimeOption, so a spinner position is an index
                                            // into that order.
                                            for (ScreenTimeOption f : ScreenTimeOption.values()) {
                                                labels.add(f.label);
                                            }
                                            ArrayAdapter<String> globalAdapter = new ArrayAdapter<>(context,
                                                    android.R.layout.simple_spinner_item, labels);
                                            globalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spinner.setAdapter(globalAdapter);

                                            ((Spinner) binding.B).setOnItemSelectedListener(new g2_2(2, this));

                                            // The stored value is in milliseconds. Without a saved
                                            // value the default is 15 minutes, that is 900000 ms.
                                            long milis = ((PreferenceStore) preferences.getValue()).sharedPreferences
                                                    .getLong("screenTime", TimeUnit.MINUTES.toMillis(15));
                                            // Selection is restored by the position of the stored
                                            // value in TimeOptions.screenTimeOptions(). This is
                                            // correct only while that array lists values in the
                                            // same order as the labels above.
                                            int oldIndex = ArrayHelpers.indexOf(TimeOptions.screenTimeOptions(), milis);
                                            ((Spinner) binding.B).setSelection(oldIndex);

                                            // banner ad for non-premium users when the config enables it
                                            final boolean userPremium = getAdConfig().adSwitches.screenTimeOut
                                                    && !isPremium();
                                            BannerAds.loadBanner(userPremium, (FrameLayout) binding.t,
                                                    (String) getAdConfig().adUnits.screenTimeOut, N(), null);

                                            ((ImageView) binding.u).setOnClickListener(new FragmentClickListener(12, this));

                                            ((SwitchMaterial) binding.x).setChecked(
                                                    ((PreferenceStore) preferences.getValue()).sharedPreferences
                                                            .getBoolean("postNotification", false));
                                            ((SwitchMaterial) binding.x).setOnClickListener(
                                                    new BindingClickListener(this, 7, binding));

                                            ((ImageView) binding.v).setOnClickListener(new TimeOutButtonListener(binding, 0));
                                            ((ImageView) binding.w).setOnClickListener(new TimeOutButtonListener(binding, 1));
                                            // Everything above runs only when every required view
                                            // was found.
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
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
