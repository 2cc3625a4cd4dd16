/*
 * Handles the buttons of the privacy policy screen, picking the action from the constructor's
 * mode. Mode 0 records acceptance in the activity's preferences, opens MainActivity and finishes.
 * Mode 1 records refusal and finishes, and any other mode only closes the screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.miribex.control.kids.control.activities.MainActivity;
import com.miribex.control.kids.control.activities.PrivacyPolicy;

import checks.Assertions;

/**
 * One instance per button. The PrivacyPolicy activity it holds both supplies the preferences and
 * is the screen that gets finished.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final int mode;
    public final PrivacyPolicy activity;

    public PrivacyPolicyClickListener(PrivacyPolicy privacyPolicy, int i) {
        this.mode = i;
        this.activity = privacyPolicy;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PrivacyPolicy privacyPolicy = this.activity;
        switch (i) {
            case 0: {
                int flag = PrivacyPolicy.FROM_SETTINGS_FLAG;
                Assertions.checkParameterNotNull(privacyPolicy, "this$0");
                // The accepted flag is stored before MainActivity starts, so it is already set
                // when the next screen runs.
                privacyPolicy.getPreferences().putBoolean("isAccept", true);
                privacyPolicy.startActivity(new Intent(privacyPolicy, MainActivity.class));
                privacyPolicy.finish();
                return;
            }
            case 1: {
                int flag = PrivacyPolicy.FROM_SETTINGS_FLAG;
                Assertions.checkParameterNotNull(privacyPolicy, "this$0");
                // Refusal stores false and finishes without opening another screen.
                privacyPolicy.getPreferences().putBoolean("isAccept", false);
                privacyPolicy.finish();
                return;
            }
            default: {
                int flag = PrivacyPolicy.FROM_SETTINGS_FLAG;
                Assertions.checkParameterNotNull(privacyPolicy, "this$0");
                privacyPolicy.finish();
                return;
            }
        }
    }
}
