/*
 * Shows the splash layout, schedules a SplashRouteTask on the main looper after splashDelay, and
 * records whether a non-empty "PIN" preference is stored.
 */
package com.miribex.control.kids.control.activities;

import android.os.Bundle;
import android.os.Handler;

import app.service.BaseActivity;
import checks.Assertions;
import app.handlers.LazyServiceProvider;
import app.handlers.SplashRouteTask;
import kotlin.Lazy;

public final class SplashActivity extends BaseActivity {
    public static final int UNSET_STATE = 0;
    public boolean hasPin;
    /**
     * Milliseconds, as postDelayed expects, so the task runs no sooner than three seconds after
     * onCreate.
     */
    public final int splashDelay = 3000;
    public final Lazy preferences2 = Assertions.lazy(new LazyServiceProvider(
            this, 5));

    public SplashActivity() {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.miribex.control.kids.control.R.layout.activity_splash);
        this.getWindow().setStatusBarColor(this.getColor(com.miribex.control.kids.control.R.color.bgColor));
        // The task is posted before hasPin is computed, but onCreate runs on the main thread, so
        // the task cannot run until this method has set hasPin.
        new Handler(this.getMainLooper()).postDelayed(
                new SplashRouteTask(12, this), this.splashDelay);
        String pin;
        boolean noPin;
        // A missing key returns the empty default, so an absent PIN and an empty one both leave
        // hasPin false.
        if ((pin = this.getPreferences().prefs.getString("PIN", "")) != null && pin.length() != 0) {
            noPin = false;
        } else {
            noPin = true;
        }
        this.hasPin = !noPin;
    }

}
