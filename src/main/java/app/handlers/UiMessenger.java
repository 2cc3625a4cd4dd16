/*
 * Shows a message string for PremiumActivity by posting a UiTask to the activity's UI thread.
 */
package app.handlers;

import android.app.Activity;

import com.miribex.control.kids.control.activities.PremiumActivity;

import app.core.UiTask;

public final class UiMessenger {

    public final PremiumActivity activity;

    public UiMessenger(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    public final void showMessage(String str) {
        Activity activity = this.activity;
        // runOnUiThread runs the task at once on the UI thread, or queues it from any other
        // thread, so callers off the UI thread may use this method.
        activity.runOnUiThread(new UiTask(activity, 14, str));
    }
}
