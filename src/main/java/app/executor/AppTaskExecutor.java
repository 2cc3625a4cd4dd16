/*
 * Keeps one shared executor and posts tasks to the Android main thread through the Handler held by
 * its DefaultTaskExecutor. getInstance uses double-checked locking on the volatile instance field.
 * executeOnMainThread creates that Handler once, under the executor's lock, and then posts every
 * task to it.
 */
package app.executor;

import android.os.Looper;

public final class AppTaskExecutor extends com.bumptech.glide.c_2 {

    public final DefaultTaskExecutor defaultExecutor = new DefaultTaskExecutor();

    public static final TaskRunner threadFactory = new TaskRunner(1);

    public static volatile AppTaskExecutor instance;

    public AppTaskExecutor() {
        super(null);
    }

    public static AppTaskExecutor getInstance() {
        AppTaskExecutor service = instance;
        if (service != null) {
            return service;
        }
        synchronized (AppTaskExecutor.class) {
            // Checked again inside the lock so that two threads racing past the first check build
            // only one instance.
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    public final void executeOnMainThread(Runnable task) {
        DefaultTaskExecutor executor = this.defaultExecutor;

        // The unlocked check skips the lock once the Handler exists, and the locked check stops a
        // second Handler from being created.
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(task);
    }
}
