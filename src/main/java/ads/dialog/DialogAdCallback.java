/*
 * Relays an ad's show lifecycle events to an AdCallback and keeps the shared static flag d_2.i in
 * step: it is true after a successful show and false after a dismissal or a failed show. When
 * showProgress is set, both the show and the show-failure paths close the dialog in
 * DialogHolder.dialog before the callback runs. On dismissal with timerEnabled, a ProgressTimer of
 * timeoutMs is started first.
 */
package ads.dialog;

import android.app.Dialog;

import adcallbacks.AdCallback;

import app.eventloop.DialogHolder;

import com.bumptech.glide.d_2;

import f4.a_2;

public final class DialogAdCallback extends d_2 {
    /**
     * When true, m() starts a ProgressTimer on dismissal; timeoutMs is its length in milliseconds.
     */
    public final boolean timerEnabled;
    public final long timeoutMs;
    public final AdCallback callback;
    public final boolean showProgress;

    public DialogAdCallback(boolean b, long L, AdCallback adCallback, boolean showProgress) {
        this.timerEnabled = b;
        this.timeoutMs = L;
        this.callback = adCallback;
        this.showProgress = showProgress;
    }

    @Override
    public final void l() {
        // Only dereferences callback, so a null callback throws NullPointerException here; nothing
        // is forwarded.
        callback.getClass();
    }

    @Override
    public final void o(a_2 error) {
        d_2.i = false;
        if (showProgress) {
            try {
                // Any exception from checking or dismissing the dialog is caught and logged, so
                // the failure is still reported to the callback below.
                Dialog dialog = DialogHolder.dialog;
                boolean showing = (dialog != null) && dialog.isShowing();
                if (showing) {
                    Dialog dialog2 = DialogHolder.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" instead of passing
                // null.
                DialogHolder.logError(String.valueOf(e.getMessage()));
            }
        }
        // The failure's message is taken from field c of the error object and must be a String, or
        // the cast throws.
        Exception e = new Exception((String) error.c);
        callback.onShowFailed(e);
    }

    @Override
    public final void m() {
        d_2.i = false;
        if (timerEnabled) {
            // The timer starts before onAdDismissed runs, so the callback can already observe a
            // running countdown.
            new ProgressTimer(timeoutMs).start();
        }
        callback.onAdDismissed();
    }

    @Override
    public final void q() {
        d_2.i = true;
        if (showProgress) {
            try {
                Dialog dialog = DialogHolder.dialog;
                boolean showing = (dialog != null) && dialog.isShowing();
                if (showing) {
                    Dialog dialog2 = DialogHolder.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
            } catch (Exception e) {
                DialogHolder.logError(String.valueOf(e.getMessage()));
            }
        }
        // Runs after the dialog is dismissed, whether or not that dismissal threw.
        callback.onAdShown();
    }
}
