package app.handlers;

import com.miribex.control.kids.control.activities.SplashActivity;

import app.prefs.PreferenceStore;

/**
 * Runnable that R8 merged from the app's lambdas; kind 12 ends the splash: it picks the route from
 * what is stored (0 first run, 1 no PIN yet, 2 policy not accepted, 3 PIN check) and runs it.
 */
public final class SplashRouteTask implements Runnable {
    public final int kind;
    public final Object target;

    public SplashRouteTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = (SplashActivity) target;
        PreferenceStore preferences = splashActivity.getPreferences();
        int mode;
        if (preferences.prefs.getBoolean("isFirstTime", true)) {
            mode = 0;
        } else if (!splashActivity.hasPin) {
            mode = 1;
        } else if (!preferences.prefs.getBoolean("isAccept", false)) {
            mode = 2;
        } else {
            mode = 3;
        }
        new SplashRouter(splashActivity, mode).get();
    }
}
