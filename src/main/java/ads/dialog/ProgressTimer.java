/*
 * Counts down the given milliseconds in one-second ticks, clearing the shared flag d_2.k on each
 * tick and setting it true when the countdown ends.
 */
package ads.dialog;

import android.os.CountDownTimer;

import com.bumptech.glide.d_2;

public final class ProgressTimer extends CountDownTimer {
    public ProgressTimer(long L) {
        super(L, 1000L);
    }

    @Override
    public void onFinish() {
        d_2.k = true;
    }

    @Override
    public void onTick(long l) {
        if (d_2.k) {
            d_2.k = false;
        }
    }
}
