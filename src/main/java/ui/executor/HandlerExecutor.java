/*
 * Runs tasks in one of two ways chosen by kind: 0 posts each runnable to the Handler held by a
 * HandlerHolder target, so it runs on that handler's thread; any other kind wraps it in e_2(16,
 * runnable) and hands it to the target Executor.
 */
package ui.executor;

import android.os.Handler;

import androidx.activity.e_2;

import app.core.HandlerHolder;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                HandlerHolder handler = (HandlerHolder) target;
                // Handler.post returns false if the looper has quit; that result is ignored here.
                Handler h = (Handler) handler.handler;
                h.post(runnable);
                return;

            default:
                Executor runner = (Executor) target;
                Runnable wrapper = new e_2(16, runnable);
                runner.execute(wrapper);
        }
    }
}
