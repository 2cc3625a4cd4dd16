/*
 * Receives full-screen events for open-app ads and keeps the shared BillingLogEvent flags in step.
 * Mode 0 serves the splash flow: payload is an AdCallback told when the ad shows, fails to show or
 * is dismissed, and dismissal also clears the loaded ad. Any other mode serves the OpenApp flow,
 * where failure and dismissal close the shared DialogUtil dialog instead. In both modes isShowing
 * is set true on show and false on failure or dismissal.
 */
package app.ads.open;

import adcallback.AdCallback;
import adresult.AdFailure;
import app.core2.BillingLogEvent;
import dialogs.DialogUtil;

import com.bumptech.glide.d_2;
import com.codex.googleadssdk.openAd.OpenApp;

public final class OpenAdTask extends d_2 {
    public final int mode;
    public final Object payload;

    @Override
    public void o(AdFailure adError) {
        switch (mode) {
            case 0:
                // The flag is reset before the null check, so it is cleared even when no callback
                // was given.
                BillingLogEvent.isShowing = false;
                AdCallback adCallback = (AdCallback) payload;
                if (adCallback != null) {
                    // The failure's message field is cast to String and becomes the Exception
                    // message.
                    adCallback.onShowFailed(new Exception((String) adError.message));
                }
                break;
            default:
                BillingLogEvent.isShowing = false;

                try {
                    // Dismisses only a dialog that exists and is showing; any exception from this
                    // is logged rather than thrown, so the ad callback returns normally.
                    if (DialogUtil.dialog != null && DialogUtil.dialog.isShowing()) {
                        if (DialogUtil.dialog != null) {
                            DialogUtil.dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    DialogUtil.logError(String.valueOf(e.getMessage()));
                }

                break;
        }
    }

    @Override
    public void q() {
        switch (mode) {
            case 0:
                BillingLogEvent.isShowing = true;
                AdCallback adCallback = (AdCallback) payload;
                if (adCallback != null) {
                    adCallback.onShown();
                }

                break;
            default:
                BillingLogEvent.isShowing = true;

        }
    }

    @Override
    public void m() {
        switch (mode) {
            case 0:
                // Clearing the stored ad on dismissal means the splash flow needs a new load
                // before another show.
                BillingLogEvent.loadedAd = null;
                BillingLogEvent.isShowing = false;
                AdCallback adCallback = (AdCallback) payload;
                if (adCallback != null) {
                    adCallback.onDismissed();
                }

                break;
            default:
                OpenApp cb = (OpenApp) payload;
                {

                    try {
                        if (DialogUtil.dialog != null && DialogUtil.dialog.isShowing()) {
                            if (DialogUtil.dialog != null) {
                                DialogUtil.dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        DialogUtil.logError(String.valueOf(e.getMessage()));
                    }

                }
                // In this branch isShowing is reset only after the dialog has been handled.
                BillingLogEvent.isShowing = false;

        }
    }

    /**
     * mode picks the branch in every callback, and payload must match it: an AdCallback or null
     * for 0, an OpenApp otherwise.
     */
    public OpenAdTask(int mode, Object payload) {

        this.mode = mode;
        this.payload = payload;
    }
}
