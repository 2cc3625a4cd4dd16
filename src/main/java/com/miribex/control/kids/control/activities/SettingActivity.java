/*
 * Shows the settings screen and provides a static Play Store helper. onCreate binds eight required
 * child views into a SettingBinding and loads a banner into the ad frame. The banner flag is true
 * only for non-premium users when the settingNative cache option is on. The back button is routed
 * through ClickRouter, and the six ImageButtonView controls through SettingClickHandler with
 * indices 0 to 5.
 */
package com.miribex.control.kids.control.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miribex.control.kids.control.CustomViews.ImageButtonView;

import ads.BannerAds;
import app.service.BaseActivity;
import bindings.SettingBinding;
import checks.Assertions;
import app.clicks.ClickRouter;
import app.handlers.SettingClickHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SettingActivity extends BaseActivity {
    public static final int UNSET_STATE = 0;
    /**
     * Null until onCreate assigns it; each later read checks it and throws through
     * Assertions.throwUninitialized if it is missing.
     */
    public SettingBinding binding;

    public SettingActivity() {
    }

    /**
     * Tries the market: URI first. If no installed app handles it, the same intent, with the same
     * flags, is retried with the web store page for this package; a package a.b becomes
     * details?id=a.b in both. The retry is not guarded, so on a device with neither handler the
     * ActivityNotFoundException reaches the caller.
     */
    public static final void openPlayStore(SettingActivity settingActivity) {
        final String packageName = Intrinsics.stringPlus("market://details?id=", settingActivity.getPackageName());
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(packageName));
        intent.addFlags(268435456);
        try {
            settingActivity.startActivity(intent);
            return;
        } catch (ActivityNotFoundException ex) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName()));
            settingActivity.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater()
                .inflate(com.miribex.control.kids.control.R.layout.activity_setting, null, false);
        // id always holds the view being looked up, so on failure the message names the first
        // missing one, such as the resource name of R.id.btnPinCode when that view is absent.
        int id = com.miribex.control.kids.control.R.id.adLayout;
        FrameLayout adLayoutView = (FrameLayout) ViewBindings.findChildViewById(view,
                com.miribex.control.kids.control.R.id.adLayout);
        if (adLayoutView != null) {
            id = com.miribex.control.kids.control.R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view,
                    com.miribex.control.kids.control.R.id.btnBack);
            if (btnBack != null) {
                id = com.miribex.control.kids.control.R.id.btnChangeLanguage;
                ImageButtonView btnChangeLanguage = (ImageButtonView) ViewBindings.findChildViewById(view,
                        com.miribex.control.kids.control.R.id.btnChangeLanguage);
                if (btnChangeLanguage != null) {
                    id = com.miribex.control.kids.control.R.id.btnMoreApps;
                    ImageButtonView btnMoreApps = (ImageButtonView) ViewBindings.findChildViewById(view,
                            com.miribex.control.kids.control.R.id.btnMoreApps);
                    if (btnMoreApps != null) {
                        id = com.miribex.control.kids.control.R.id.btnPinCode;
                        ImageButtonView btnPinCode = (ImageButtonView) ViewBindings.findChildViewById(view,
                                com.miribex.control.kids.control.R.id.btnPinCode);
                        if (btnPinCode != null) {
                            id = com.miribex.control.kids.control.R.id.btnPrivacyPolicy;
                            ImageButtonView btnPrivacyPolicy = (ImageButtonView) ViewBindings.findChildViewById(view,
                                    com.miribex.control.kids.control.R.id.btnPrivacyPolicy);
                            if (btnPrivacyPolicy != null) {
                                id = com.miribex.control.kids.control.R.id.btnRateUs;
                                ImageButtonView btnRateUs = (ImageButtonView) ViewBindings.findChildViewById(view,
                                        com.miribex.control.kids.control.R.id.btnRateUs);
                                if (btnRateUs != null) {
                                    id = com.miribex.control.kids.control.R.id.btnShare;
                                    ImageButtonView btnShare = (ImageButtonView) ViewBindings.findChildViewById(view,
                                            com.miribex.control.kids.control.R.id.btnShare);
                                    if (btnShare != null) {
                                        this.setContentView((LinearLayout) (this.binding = new SettingBinding(
                                                (LinearLayout) view, adLayoutView, btnBack, btnChangeLanguage,
                                                btnMoreApps, btnPinCode, btnPrivacyPolicy, btnRateUs, btnShare)).root);
                                        boolean adConfig;
                                        // Premium overrides the cache setting: settingNative true
                                        // with isPremium true still gives false, and settingNative
                                        // false gives false for everyone.
                                        if (this.getAdConfig().cache.settingNative && !this.isPremium()) {
                                            adConfig = true;
                                        } else {
                                            adConfig = false;
                                        }
                                        // binding was assigned just above, so this guard fails
                                        // only if the field were cleared in the meantime.
                                        SettingBinding adBinding = this.binding;
                                        if (adBinding == null) {
                                            Assertions.throwUninitialized("binding");
                                            throw null;
                                        }
                                        FrameLayout adLayout = (FrameLayout) adBinding.adLayout;
                                        Assertions.checkNotNull(adLayout, "binding.adLayout");
                                        // BannerAds receives the flag, the frame, the
                                        // settingNative string from settings and this activity,
                                        // with null as the last argument; the frame is passed
                                        // whatever the flag is.
                                        BannerAds.loadBanner(adConfig, adLayout,
                                                (String) this.getAdConfig().settings.settingNative, this, null);
                                        // The index given to each SettingClickHandler does not
                                        // follow the lookup order: language 0, privacy policy 1,
                                        // more apps 2, rate us 3, PIN code 4, share 5. Changing an
                                        // index changes what SettingClickHandler receives for that
                                        // button.
                                        SettingBinding v0 = this.binding;
                                        if (v0 == null) {
                                            Assertions.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((ImageView) v0.btnBack).setOnClickListener(new ClickRouter(9, this));
                                        ((ImageButtonView) v0.btnChangeLanguage).setOnButtonClick(new SettingClickHandler(this, 0));
                                        ((ImageButtonView) v0.btnPrivacyPolicy).setOnButtonClick(new SettingClickHandler(this, 1));
                                        ((ImageButtonView) v0.btnMoreApps).setOnButtonClick(new SettingClickHandler(this, 2));
                                        ((ImageButtonView) v0.btnRateUs).setOnButtonClick(new SettingClickHandler(this, 3));
                                        ((ImageButtonView) v0.btnPinCode).setOnButtonClick(new SettingClickHandler(this, 4));
                                        ((ImageButtonView) v0.btnShare).setOnButtonClick(new SettingClickHandler(this, 5));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the saved id into text
        // for the exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
