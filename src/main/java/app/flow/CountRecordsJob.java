/*
 * Runs one DAO read as a coroutine job. invoke builds a new job through create and calls
 * invokeSuspend directly with Unit. invokeSuspend returns queryContentList's result unchanged.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body whose result is the stored contentTbl list; the scope argument is never used.
 */
public final class CountRecordsJob extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    /**
     * Shared view model that supplies the database; create passes it to each new job.
     */
    public final BrowserDataViewModel repository;

    public CountRecordsJob(BrowserDataViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final java.lang.Object invoke(CoroutineScope scope, java.lang.Object continuation) {
        return ((CountRecordsJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(java.lang.Object value, Continuation continuation) {
        return new CountRecordsJob(repository, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        // Rethrows the exception if the resumed result is a failure, before any query runs.
        ResultKt.throwOnFailure(result);
        return repository.database.getDao().queryContentList();
    }
}
