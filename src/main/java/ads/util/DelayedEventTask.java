/*
 * Resolves the input string through the registry's utils once at construction and wraps the result
 * in a tr; each sendEvent call then passes the stored event name to that object's k method.
 */
package ads.util;

import android.content.Context;

import com.google.android.gms.internal.ads.tr;

import registry.ServiceRegistry;

public final class DelayedEventTask extends EventTask {
    public final String eventName;
    public final tr tracker;

    public DelayedEventTask(Context context, String input, String eventName) {
        String resolved = ServiceRegistry.instance.utils.resolve(context, input);
        this.tracker = new tr(resolved);
        this.eventName = eventName;
    }

    @Override // ads.util.EventTask
    public final void sendEvent() {
        this.tracker.k(this.eventName);
    }
}
