/*
 * Bundles a component registry, a fixed 10000 ms timeout and a new AdsConfig made for each
 * instance; the context is only checked and is not kept.
 */
package app.service;

import android.content.Context;

import app.model2.AdsConfig;
import checks.Assertions;
import app.core2.ComponentRegistry;

public final class AdConfig {

    public final ComponentRegistry settings;

    public final long timeoutMs;

    public final AdsConfig cache;

    public AdConfig(Context context, ComponentRegistry settings) {
        Assertions.checkParameter(context, "context");
        this.settings = settings;
        this.timeoutMs = 10000L;
        this.cache = new AdsConfig();
    }

}
