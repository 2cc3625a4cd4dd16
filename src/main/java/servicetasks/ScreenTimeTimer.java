package servicetasks;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miribex.control.kids.control.services.ParentModeService;

/**
 * ParentModeService's count-down of the stored screen time: each second it broadcasts "countDown"
 * with the remaining milliseconds (for ChildControlActivity's timer popup); at the end it marks the
 * time as up (ParentModeService.running) and lets the service post the Time out notification.
 */
public final class ScreenTimeTimer extends CountDownTimer {
    /** The long extra of a "countDown" broadcast: the milliseconds left. */
    public static final String EXTRA_REMAINING = "remaining";
    public final ParentModeService service;

    public ScreenTimeTimer(ParentModeService service, long millis) {
        super(millis, 1000L);
        this.service = service;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        LocalBroadcastManager.getInstance(service)
                .sendBroadcast(new Intent("countDown").putExtra(EXTRA_REMAINING, millisUntilFinished));
    }

    @Override
    public final void onFinish() {
        ParentModeService.running = true;
        service.notifyTimeOut();
    }
}
