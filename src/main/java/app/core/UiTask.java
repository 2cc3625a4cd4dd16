package app.core;

import android.app.Activity;

import com.google.android.gms.internal.measurement.i3_2;

/**
 * Posted to the UI thread: kind 14 (UiMessenger) shows text as a short Toast over activity.
 */
public final class UiTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String text;

    public UiTask(Activity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        i3_2.s(activity, text);
    }
}
