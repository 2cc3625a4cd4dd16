/*
 * Base for activities that, when created, switch to full screen, use a fade transition, apply the
 * saved language as the locale, and set the static BillingLogEvent.enabled flag. Preferences and
 * ad config come lazily from LazyServiceProvider with codes 24 and 25 and are read through the
 * typed getters.
 */
package app.service;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import checks.Assertions;
import app.core.DecorActionBar;
import app.core2.BillingLogEvent;
import app.handlers.LazyServiceProvider;
import app.prefs.PreferenceStore;

import com.miribex.control.kids.control.activities.SplashActivity;

import java.util.Locale;

import kotlin.Lazy;

public abstract class BaseActivity extends androidx.appcompat.app.a_2 {

    public final Lazy preferences = Assertions.lazy(
            new LazyServiceProvider(this, 24));

    public final Lazy adConfig = Assertions.lazy(
            new LazyServiceProvider(this, 25));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int flags = getWindow().getAttributes().flags;
        // Only when full screen is not already set does it add the flag and hide the
        // DecorActionBar. The bar is skipped if absent or already hidden, and hidden is set before
        // updateVisibility(false).
        if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (p() != null) {
                DecorActionBar actionBar = p();
                Assertions.checkNotNull(actionBar);
                if (!actionBar.hidden) {
                    actionBar.hidden = true;
                    actionBar.updateVisibility(false);
                }
            }
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Uses "en" when the key is missing and also when a stored null comes back.
        String languageCode = getPreferences()
                .prefs.getString("selectedLanguageCode", "en");
        if (languageCode == null) languageCode = "en";
        // The locale becomes the process default and is applied to the resources configuration,
        // layout direction included, so right-to-left languages also mirror the layout.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        Assertions.checkExpression(configuration, "resources.configuration");
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        getResources().updateConfiguration(configuration,
                getResources().getDisplayMetrics());

        // The flag is true only for non-splash activities whose ad config has appOpen set and
        // whose user is not premium. Every other case resets it to false, because the static field
        // is shared by all activities.
        if (!(this instanceof SplashActivity)
                && getAdConfig().cache.appOpen
                && !isPremium()) {
            BillingLogEvent.enabled = true;
        } else {
            BillingLogEvent.enabled = false;
        }
    }

    public final boolean isPremium() {
        // A missing IS_PREMIUM key counts as not premium.
        return getPreferences().prefs.getBoolean("IS_PREMIUM", false);
    }

    public final AdConfig getAdConfig() {
        return (AdConfig) adConfig.getValue();
    }

    public final PreferenceStore getPreferences() {
        return (PreferenceStore) preferences.getValue();
    }
}
