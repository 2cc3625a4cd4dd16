/*
 * Runs commands on one worker thread that starts when needed and exits after idling. A command
 * submitted from that worker itself runs inline, so it does not wait in the queue behind the task
 * that submitted it.
 */
package app.core2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerExecutor implements Executor {

    public final ThreadPoolExecutor executor;
    /**
     * Starts at 1, so the first worker gets 1 and each replacement thread created after a timeout
     * takes the next number.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * Held weakly, so a worker that has exited is not kept alive; the calling thread can never
     * equal a cleared or dead thread.
     */
    public WeakReference currentThread;

    public WorkerExecutor() {
        this.currentThread = new WeakReference(null);

        // One core and one maximum thread with an unbounded queue run tasks one at a time in
        // submission order. The 30-second keep-alive applies to that core thread.
        this.executor = new ThreadPoolExecutor(
                1,
                1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory(this)
        );

        // Позволяем core threads завершаться по таймауту
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable command) {
        // Если мы уже в executor thread, выполняем напрямую
        if (Thread.currentThread() == currentThread.get()) {
            // Running inline lets this command finish before any tasks still waiting in the queue.
            command.run();
        } else {
            // Иначе отправляем через executor
            executor.execute(command);
        }
    }
}
