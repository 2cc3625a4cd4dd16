package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.miribex.control.kids.control.activities.ChildControlActivity;

import java.util.concurrent.TimeUnit;

import holders.ImageButtonBinding;
import servicetasks.ScreenTimeTimer;

/**
 * ChildControlActivity's receiver of the "countDown" broadcasts that ScreenTimeTimer sends each
 * second (kind 11): shows the remaining time as minutes and seconds in the timer popup's
 * tvCountDown.
 */
public final class CountDownListener extends BroadcastReceiver {
    public final int kind;
    public final ChildControlActivity activity;

    public CountDownListener(int kind, ChildControlActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long millis = intent.getLongExtra(ScreenTimeTimer.EXTRA_REMAINING, 0L);
        ImageButtonBinding popupBinding = activity.timerPopupBinding;
        if (popupBinding != null) {
            ((TextView) popupBinding.child).setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) % 60));
        }
    }
}
