/*
 * Pairs a ServiceController with the InternetRestrictionService class. Both constructor arguments
 * go through Assertions.checkParameter, but only the controller is stored.
 */
package app.service;

import android.content.Context;

import checks.Assertions;

import com.miribex.control.kids.control.services.InternetRestrictionService;

public final class InternetRestrictionConfig {

    public final ServiceController backgroundManager;

    public final Class serviceClass;

    public InternetRestrictionConfig(Context context, ServiceController backgroundManager) {
        Assertions.checkParameter(context, "context");
        Assertions.checkParameter(backgroundManager, "backgroundManager");
        this.backgroundManager = backgroundManager;
        // Fixed for every instance rather than taken as an argument.
        this.serviceClass = InternetRestrictionService.class;
    }

}
