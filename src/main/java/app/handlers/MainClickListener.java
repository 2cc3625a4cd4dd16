/*
 * Routes a click in MainActivity by a fixed action code. Codes 0 and 1 pass a destination id
 * (homeFragment or accountFragment) to i3_2.n. Code 2 works through the permissions needed before
 * PIN creation, and any other code opens SettingActivity. Code 2 asks for at most one missing
 * permission per click, usage access before overlay.
 */
package app.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.MainActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;
import com.miribex.control.kids.control.activities.SettingActivity;

import app.core2.BillingLogEvent;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;

        switch (action) {
            case 0:
                i3_2.n(activity, R.id.homeFragment);
                break;

            case 1:
                i3_2.n(activity, R.id.accountFragment);
                break;


            case 2:

                // With both permissions present, this starts PinCreationActivity the same way
                // PermissionResultCallback does, with "from" set to 2.
                if (activity.hasUsageStatsPermission() && Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent(activity, PinCreationActivity.class);
                    intent.putExtra("from", 2);
                    activity.startActivity(intent);
                } else if (!activity.hasUsageStatsPermission()) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        activity.getUsageStatsLauncher().launch(intent);
                        // Cleared only after launch returns without throwing.
                        // PermissionResultCallback sets it back on the result when the app-open ad
                        // is on.
                        BillingLogEvent.enabled = false;
                    } catch (Exception e) {
                        // Any exception from launching ends here, and the flag keeps its earlier
                        // value.
                        i3_2.s(activity, activity.getString(R.string.device_not_support));
                    }
                } else {
                    // Reached only when usage access is granted and overlay is not, so this test
                    // passes whenever the earlier checks still give the same answers.
                    if (!Settings.canDrawOverlays(activity)) {
                        activity.requestOverlayPermission();
                    }
                }
                break;


            default:
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
        }

    }
}
