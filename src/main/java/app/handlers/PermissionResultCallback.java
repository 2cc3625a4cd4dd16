/*
 * Handles the result of a permission screen opened from MainActivity, choosing the branch by a
 * fixed action code. Code 0 follows the usage-access screen: once access is granted, it opens
 * PinCreationActivity with "from" 2 or moves on to the overlay request. Any other code follows the
 * overlay screen: once overlay is granted, it opens PinCreationActivity or goes on to the
 * usage-access screen. The ActivityResult itself is ignored, and each branch re-reads both
 * permissions instead.
 */
package app.handlers;

import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.MainActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;

import app.core2.BillingLogEvent;

public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;
    public final int action;

    public PermissionResultCallback(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int action = this.action;
        MainActivity activity = this.activity;

        switch (action) {
            case 0:

                // Sets back the flag cleared before the usage-access launch, but only when the
                // app-open ad is on in the ad config; otherwise it stays false.
                if (activity.getAdConfig().cache.appOpen) {
                    BillingLogEvent.enabled = true;
                }

                // If usage access is still missing, nothing further is started and the overlay
                // permission is not checked.
                if (activity.hasUsageStatsPermission()) {
                    if (Settings.canDrawOverlays(activity)) {
                        Intent intent = new Intent(activity, PinCreationActivity.class);
                        intent.putExtra("from", 2);
                        activity.startActivity(intent);
                    } else {
                        activity.requestOverlayPermission();
                    }
                }
                break;

            default:
                // Same restore as in case 0: the flag comes back only when the app-open ad is on.
                if (activity.getAdConfig().cache.appOpen) {
                    BillingLogEvent.enabled = true;
                }

                // If overlay is still denied, nothing further is started, whatever the
                // usage-access state.
                if (Settings.canDrawOverlays(activity)) {
                    if (activity.hasUsageStatsPermission()) {
                        Intent intent = new Intent(activity, PinCreationActivity.class);
                        intent.putExtra("from", 2);
                        activity.startActivity(intent);
                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            activity.getUsageStatsLauncher().launch(intent);
                            // Cleared again before this trip to the usage-access screen, as in
                            // MainClickListener. If launch throws, the flag keeps whatever value
                            // the restore above left.
                            BillingLogEvent.enabled = false;
                        } catch (Exception e) {
                            i3_2.s(activity, activity.getString(R.string.device_not_support));
                        }
                    }
                }
                break;
        }
    }
}
