/*
 * Coroutine job that writes each list it receives into the view model's searchResults, the same
 * field that ErrorLogJob clears. invoke casts the value to List. create stores that value in
 * records on a new job. invokeSuspend publishes it with setValue.
 */
package app.flow;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveUsageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserDataViewModel repository;
    public java.lang.Object records;

    @Override
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        // A value that is not a List fails this cast before any job is created.
        return ((SaveUsageJob) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveUsageJob(BrowserDataViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveUsageJob usageDataJob = new SaveUsageJob(repository, continuation);
        // invokeSuspend reads records, so it must be assigned here on the new job.
        usageDataJob.records = value;
        return usageDataJob;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List list = (List) this.records;
        this.repository.searchResults.setValue((java.lang.Object) list);
        return Unit.INSTANCE;
    }
}
