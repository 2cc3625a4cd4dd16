/*
 * Flow error handler that receives a collector, a throwable and a continuation. It logs the
 * message of the throwable's cause, or "null" when there is no cause, under the tag "asdaa". It
 * then resets searchResults to an empty list. invoke builds a fresh job, stores the throwable in
 * cause and runs the body synchronously. The collector is ignored.
 */
package app.flow;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorLogJob extends SuspendLambda implements Function3<FlowCollector, Object, Object, Object> {
    public final BrowserDataViewModel repository;

    public ErrorLogJob(BrowserDataViewModel repository, Continuation continuation) {
        super(3, continuation);
        this.repository = repository;
    }

    @Override
    public final java.lang.Object invoke(FlowCollector collector, java.lang.Object error, java.lang.Object continuation) {
        Throwable exception = (Throwable) error;
        ErrorLogJob errorLogJob = new ErrorLogJob(repository, (Continuation) continuation);
        // This must be set before invokeSuspend, which dereferences cause without a null check.
        errorLogJob.cause = exception;
        Unit unit = Unit.INSTANCE;
        errorLogJob.invokeSuspend(unit);
        return unit;
    }

    public Throwable cause;

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Throwable exception = this.cause;
        Log.d("asdaa", String.valueOf(exception.getCause() != null ? exception.getCause().getMessage() : null));
        // The shared empty list replaces earlier results, so observers see no entries after an
        // error.
        this.repository.searchResults.setValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
