package app.core;

import android.app.Activity;
import android.widget.Toast;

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
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
