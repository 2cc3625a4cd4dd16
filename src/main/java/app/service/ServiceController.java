/*
 * Wraps one Context to start a service class as a foreground service, and to check whether a
 * service of that class appears among those the ActivityManager reports as running.
 */
package app.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts the app's foreground services and tells whether one runs.
 */
public final class ServiceController {
    public final Context context;

    public ServiceController(Context context) {
        this.context = context;
    }

    public final void startService(Class serviceClass) {
        ContextCompat.startForegroundService(context, new Intent(context, serviceClass));
    }

    public final boolean isServiceRunning(Class serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry, and each is matched on its fully qualified class
        // name; an empty list or no match falls through to false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
