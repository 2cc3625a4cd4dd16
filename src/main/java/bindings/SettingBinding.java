/*
 * Holds the settings screen's views, set once in the constructor, so the activity reaches every
 * button and the ad container through a field instead of a lookup.
 */
package bindings;

import android.view.View;

/**
 * View binding of activity_setting (SettingActivity). The six buttons are ImageButtonViews.
 */
public final class SettingBinding {
    public final View root;
    public final View adLayout;
    public final View btnBack;
    public final View btnChangeLanguage;
    public final View btnMoreApps;
    public final View btnPinCode;
    public final View btnPrivacyPolicy;
    public final View btnRateUs;
    public final View btnShare;

    /**
     * Arguments go to fields by position and all share the View type, so swapping two would still
     * compile but wire the wrong button.
     */
    public SettingBinding(View root, View adLayout, View btnBack, View btnChangeLanguage, View btnMoreApps,
            View btnPinCode, View btnPrivacyPolicy, View btnRateUs, View btnShare) {
        this.root = root;
        this.adLayout = adLayout;
        this.btnBack = btnBack;
        this.btnChangeLanguage = btnChangeLanguage;
        this.btnMoreApps = btnMoreApps;
        this.btnPinCode = btnPinCode;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRateUs = btnRateUs;
        this.btnShare = btnShare;
    }
}
