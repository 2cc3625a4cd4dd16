package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The block BrowserDataViewModel.refresh launches in viewModelScope: CountRecordsJob reads
 * contentTbl on the IO dispatcher, then SaveSummaryJob sets the list on bookmarkList back on the
 * main thread. If the read fails, ClearLiveDataJob (kind 1) sets bookmarkList to an empty list.
 */
public final class RefreshBrowserData extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final BrowserDataViewModel repository;
    // 0 before the read, 1 once it has been started on IO.
    public int label;

    public RefreshBrowserData(BrowserDataViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final java.lang.Object invoke(CoroutineScope scope, java.lang.Object continuation) {
        return ((RefreshBrowserData) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(java.lang.Object value, Continuation continuation) {
        return new RefreshBrowserData(repository, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new CountRecordsJob(repository, null), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            return new SaveSummaryJob(repository, null).invoke(result, this);
        } catch (Exception exception) {
            return new ClearLiveDataJob(repository, null, 1).invoke(null, exception, this);
        }
    }
}
