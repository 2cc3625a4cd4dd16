/*
 * Handles the outcome of an ad load. On failure it closes the progress dialog when showProgress is
 * set, clears the shared loading flag d_2.j and reports the message through onLoadFailed. On
 * success it stores the loaded ad in the static d_2.l, clears d_2.j, calls onAdLoaded, then
 * attaches a DialogAdCallback built from the same settings and finally shows the ad on the stored
 * activity. The callback is attached before show is called so the show events reach it.
 */
package ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;

import adcallbacks.AdCallback;

import adclient.CallbackAdapter;
import adclient.RemoteAdHandle;

import ads.util.RemoteLog;

import adshow.AdShowListener;

import app.eventloop.DialogHolder;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.qj;

import f4.l_2;

public final class DialogAdLoader extends h4.a_2 {
    public final AdCallback callback;
    public final Activity activity;
    public final boolean timerEnabled;
    public final long timeoutMs;
    public final boolean showProgress;

    public DialogAdLoader(AdCallback adCallback, Activity activity, boolean b, long L, boolean showProgress) {
        this.callback = adCallback;
        this.activity = activity;
        this.timerEnabled = b;
        this.timeoutMs = L;
        this.showProgress = showProgress;
    }

    @Override
    public final void n(l_2 result) {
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
                // Logged rather than thrown so onLoadFailed below still runs.
                DialogHolder.logError(String.valueOf(e.getMessage()));
            }
        }
        d_2.j = false;
        // Field c of the result supplies the message and must be a String, or the cast throws.
        Exception e = new Exception((String) result.c);
        callback.onLoadFailed(e);
    }

    @Override
    public final void p(Object result) {
        // The result must implement AdShowListener, or this cast throws before any flag or
        // callback is touched.
        d_2.l = (AdShowListener) result;
        d_2.j = false;
        callback.onAdLoaded();
        // d_2.l is read again after onAdLoaded, so any change to it made during that callback
        // applies here; if it is now null, nothing is attached or shown.
        AdShowListener listener = d_2.l;
        if (listener != null) {
            DialogAdCallback dac = new DialogAdCallback(timerEnabled, timeoutMs, callback, showProgress);
            // Assumes the stored listener is a qj, since its remote handle in field c receives the
            // callback.
            qj qj = (qj) listener;
            try {
                RemoteAdHandle handle = qj.c;
                if (handle != null) {
                    handle.setCallback(new CallbackAdapter(dac));
                }
            } catch (RemoteException e) {
                // A failed remote call is only logged; the ad is still shown below, just without
                // this callback attached.
                RemoteLog.log("#007 Could not call remote method.", e);
            }
        }
        AdShowListener listener2 = d_2.l;
        if (listener2 != null) {
            listener2.show(activity);
        }
    }
}
