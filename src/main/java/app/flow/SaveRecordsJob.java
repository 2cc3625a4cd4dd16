/*
 * Coroutine job that writes each list it receives into the view model's historyList. invoke casts
 * the value to List. create stores that value in records on a new job. invokeSuspend then
 * publishes it with setValue.
 */
package app.flow;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveRecordsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserDataViewModel repository;
    public java.lang.Object records;

    @Override
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        // A value that is not a List fails this cast before any job is created.
        return ((SaveRecordsJob) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveRecordsJob(BrowserDataViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveRecordsJob saveHistoryJob = new SaveRecordsJob(repository, continuation);
        // invokeSuspend reads records, so it must be assigned here on the new job.
        saveHistoryJob.records = value;
        return saveHistoryJob;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the list is written.
        ResultKt.throwOnFailure(result);
        List list = (List) this.records;
        this.repository.historyList.setValue((java.lang.Object) list);
        return Unit.INSTANCE;
    }
}
