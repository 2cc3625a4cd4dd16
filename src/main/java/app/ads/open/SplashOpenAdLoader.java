/*
 * Handles load results for the splash screen's open-app ad. A failure clears isLoading and reports
 * the message to the callback. A success stores the ad in the static BillingLogEvent.loadedAd and
 * tells the callback it loaded. It then attaches an OpenAdTask in mode 0 carrying the same
 * callback and shows the ad over the splash activity. That task later reports the show and the
 * dismissal, and on dismissal it clears loadedAd.
 */
package app.ads.open;

import android.app.Activity;
import android.util.Log;

import adcallback.AdCallback;
import adload.AdLoadListener;
import adresult.AdResult;
import app.core2.BillingLogEvent;
import dialogs.DialogUtil;
import splash.SplashAdCallback;

import com.google.android.gms.internal.ads.sa_2;
import com.miribex.control.kids.control.activities.SplashActivity;

public final class SplashOpenAdLoader extends AdLoadListener {
    public final AdCallback callback;
    public final Activity activity;

    @Override
    public void onAdFailedToLoad(AdResult error) {
        BillingLogEvent.isLoading = false;

        if (callback != null) {
            // The error's message field is cast to String and passed on as the Exception message.
            callback.onLoadFailed(new Exception((String) error.message));
        }
    }

    @Override
    public void onAdLoaded(Object loaded) {
        sa_2 ad = (sa_2) loaded;
        BillingLogEvent.isLoading = false;
        BillingLogEvent.loadedAd = ad;

        if (callback != null) {
            callback.onLoaded();
        }
        Activity activity1 = activity;
        // loadedAd is null here if the loaded object was null or onLoaded cleared the static
        // field; then nothing is shown and the shared dialog is closed instead.
        if (BillingLogEvent.loadedAd != null) {

            OpenAdTask cb = new OpenAdTask(0,callback);
            if (BillingLogEvent.loadedAd != null) {
                BillingLogEvent.loadedAd.b.s = cb;
            }

            if (BillingLogEvent.loadedAd != null) {

                try {
                    // Exceptions from showing are only logged, so the callback hears of no failure
                    // in that case.
                    BillingLogEvent.loadedAd.c(activity1);
                } catch (Exception e) {
                    Log.d("", String.valueOf(e.getMessage()));
                }
            }

        } else {

            try {
                if (DialogUtil.dialog != null && DialogUtil.dialog.isShowing()) {
                    if (DialogUtil.dialog != null) {
                        DialogUtil.dialog.dismiss();
                    }
                }
            } catch (Exception e2) {
                DialogUtil.logError(String.valueOf(e2.getMessage()));
            }
        }
    }

    /**
     * The callback may be null, and every use checks for it.
     */
    public SplashOpenAdLoader(SplashActivity splashActivity, SplashAdCallback callback) {
        this.callback = callback;
        this.activity = splashActivity;
    }
}
