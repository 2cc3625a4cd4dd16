/*
 * Holds a four-thread pool, a lock object and a main-thread Handler that is set later, and builds
 * asynchronous Handlers for a given Looper. On API 28 and higher it calls Handler.createAsync.
 * Below that it reflects on the (Looper, Callback, boolean) constructor and passes true.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends com.bumptech.glide.c_2 {

    /**
     * The threads come from NamedThreadFactory's kind 0 scheme, so they are named arch_disk_io_0,
     * arch_disk_io_1 and so on.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

    public final Object lock = new Object();

    /**
     * Volatile so that AppTaskExecutor's unlocked null check sees a Handler that has been fully
     * assigned.
     */
    public volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        super(null);
    }

    public static Handler createHandler(Looper looper) {

        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);

        }
        // Older releases: reach the hidden async constructor, else use a plain Handler
        try {
            Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            Handler newInstance = declaredConstructor.newInstance(looper, null, true);
            return newInstance;
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Reflection failures of any listed kind, including an exception thrown inside the
            // constructor, give a plain Handler on the same looper.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
