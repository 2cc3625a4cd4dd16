/*
 * Lazily creates one process-wide GeneratorSequence on the first request, locking on the shared
 * holder so concurrent callers all get the same instance.
 */
package app.singleton;

import android.content.Context;

import app.client.GeneratorSequence;

public final class ClientHolder {

    public static final ClientHolder shared = new ClientHolder();

    public GeneratorSequence instance = null;

    public static GeneratorSequence getInstance(Context context) {
        synchronized (shared) {
            if (shared.instance == null) {
                // Prefers the application context so the cached instance does not keep the
                // caller's context; it falls back to the given context when that is null. Once the
                // instance exists, later contexts are ignored.
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                shared.instance = new GeneratorSequence(appContext, 3);
            }
            return shared.instance;
        }
    }
}
