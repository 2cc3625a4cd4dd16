/*
 * Gives each new thread a name built from the prefix and the pool's counter. It records that
 * thread in the pool's currentThread, which WorkerExecutor.execute compares against to detect
 * calls from its own worker.
 */
package app.core2;

import com.google.android.gms.internal.measurement.f6_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

/**
 * Applies prefix "Google consent worker #" to your execute operation thread name
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final WorkerExecutor pool;

    public NamedThreadFactory(WorkerExecutor executor) {
        this.pool = executor;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r,
                f6_2.g("Google consent worker #",
                        pool.threadCounter.getAndIncrement()));
        // This replaces the earlier reference. Because the pool allows one thread at most, the
        // latest created thread is the one running tasks.
        pool.currentThread = new WeakReference<>(thread);
        return thread;
    }
}
