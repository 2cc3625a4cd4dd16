/*
 * Chooses the first screen after the splash according to the constructor's mode; every route
 * starts one activity and then finishes the splash. get runs route and returns the UnitValue
 * instance, so the router can be handed over as a Provider callback. Mode 0 opens LanguageActivity
 * and mode 2 opens PrivacyPolicy, both with "from" set to 1, while mode 1 opens
 * PinCreationActivity with no extra. Other modes open ChildControlActivity if ParentModeService is
 * reported as running, and otherwise open PinCreationActivity with "from" set to 3.
 */
package app.handlers;

import android.content.Intent;

import com.miribex.control.kids.control.activities.ChildControlActivity;
import com.miribex.control.kids.control.activities.LanguageActivity;
import com.miribex.control.kids.control.activities.PinCreationActivity;
import com.miribex.control.kids.control.activities.PrivacyPolicy;
import com.miribex.control.kids.control.activities.SplashActivity;
import com.miribex.control.kids.control.services.ParentModeService;

import kotlin.jvm.internal.Lambda;
import app.core.callback.Provider;
import util.values.UnitValue;
import app.service.ServiceController;

public final class SplashRouter extends Lambda<Object> implements Provider {

    public final int mode;
    public final SplashActivity activity;

    public SplashRouter(SplashActivity splashActivity, int i) {
        // Arity 0, since get takes no arguments.
        super(0);
        this.mode = i;
        this.activity = splashActivity;
    }

    public final void route() {
        int i = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(splashActivity, LanguageActivity.class);
                intent.putExtra("from", 1);
                splashActivity.startActivity(intent);
                // Finishing after startActivity removes the splash from the back stack, and every
                // branch does the same.
                splashActivity.finish();
                return;
            case 1:
                int state = SplashActivity.UNSET_STATE;
                splashActivity.getClass();
                splashActivity.startActivity(new Intent(splashActivity, PinCreationActivity.class));
                splashActivity.finish();
                return;
            case 2:
                Intent intent2 = new Intent(splashActivity, PrivacyPolicy.class);
                intent2.putExtra("from", 1);
                splashActivity.startActivity(intent2);
                splashActivity.finish();
                return;
            default:
                // Asks the ServiceController held by the splash activity whether ParentModeService
                // is running, which decides between the control screen and PIN creation.
                if (((ServiceController) splashActivity.preferences2.getValue()).isServiceRunning(ParentModeService.class)) {
                    splashActivity.startActivity(new Intent(splashActivity, ChildControlActivity.class));
                    splashActivity.finish();
                    return;
                }
                Intent intent3 = new Intent(splashActivity, PinCreationActivity.class);
                // "from" is 3 here, unlike the 1 used by the language and privacy routes, so
                // PinCreationActivity can tell this route apart from the others.
                intent3.putExtra("from", 3);
                splashActivity.startActivity(intent3);
                splashActivity.finish();
                return;
        }
    }

    @Override
    public final Object get() {
        UnitValue unitValue = UnitValue.INSTANCE;
        route();
        return unitValue;
    }
}
