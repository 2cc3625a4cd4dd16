/*
 * Works as a one-argument Kotlin function that receives the tapped View and acts on the settings
 * screen according to the constructor's mode. invoke casts its argument to View, runs handleClick
 * and returns the UnitValue instance. Modes 0, 1 and 4 open the language, privacy policy and PIN
 * change screens. Modes 2 and 3 both call openPlayStore, and any other mode opens a share chooser
 * containing a store link for this app.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.miribex.control.kids.control.activities.ChangePinActivity;
import com.miribex.control.kids.control.activities.LanguageActivity;
import com.miribex.control.kids.control.activities.PrivacyPolicy;
import com.miribex.control.kids.control.activities.SettingActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import util.values.UnitValue;
import checks.Assertions;

/**
 * Extends Kotlin's Lambda and implements Function1 so that a single class can serve as the click
 * callback for several settings rows, one instance per mode.
 */
public final class SettingClickHandler extends Lambda implements Function1 {

    public final int mode;
    public final SettingActivity activity;

    public SettingClickHandler(SettingActivity settingActivity, int i) {
        // Arity 1, matching the one View argument passed to invoke.
        super(1);
        this.mode = i;
        this.activity = settingActivity;
    }

    public final void handleClick(View view) {
        int i = this.mode;
        SettingActivity settingActivity = this.activity;
        switch (i) {
            case 0:
                Assertions.checkParameterNotNull(view, "it");
                settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class));
                return;
            case 1:
                Assertions.checkParameterNotNull(view, "it");
                settingActivity.startActivity(new Intent(settingActivity, PrivacyPolicy.class));
                return;
            // Modes 2 and 3 do the same thing: both call openPlayStore on the activity.
            case 2:
                Assertions.checkParameterNotNull(view, "it");
                SettingActivity.openPlayStore(settingActivity);
                return;
            case 3:
                Assertions.checkParameterNotNull(view, "it");
                SettingActivity.openPlayStore(settingActivity);
                return;
            case 4:
                Assertions.checkParameterNotNull(view, "it");
                settingActivity.startActivity(new Intent(settingActivity, ChangePinActivity.class));
                return;
            default:
                Assertions.checkParameterNotNull(view, "it");
                // Builds a plain-text send intent whose text is the store listing link for the
                // running app's package name. If no app can handle the chooser,
                // ActivityNotFoundException is caught and the tap does nothing.
                try {
                    String link = "https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Check out this app!");
                    intent.putExtra("android.intent.extra.TEXT", link);
                    settingActivity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (ActivityNotFoundException e) {
                    // ignore
                }
                return;
        }
    }

    /**
     * A non-View argument makes the cast throw ClassCastException before handleClick runs.
     */
    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        handleClick((View) obj);
        return unitValue;
    }
}
