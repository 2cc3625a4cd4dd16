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
 * The block AppManagerFragment launches in the view model's scope: MergeHistoryLists reads the
 * stored appsManager rows and the installed apps on the IO dispatcher, then SaveRecordsJob sets the
 * merged list on historyList back on the main thread. If the read fails, ClearLiveDataJob (kind 0)
 * sets historyList to an empty list.
 */
public final class ItemsObserver extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final BrowserDataViewModel viewModel;
    // 0 before the read, 1 once it has been started on IO.
    public int label;

    public ItemsObserver(BrowserDataViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Object continuation) {
        return ((ItemsObserver) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemsObserver(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new MergeHistoryLists(viewModel, null), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            return new SaveRecordsJob(viewModel, null).invoke(result, this);
        } catch (Exception exception) {
            return new ClearLiveDataJob(viewModel, null, 0).invoke(null, exception, this);
        }
    }
}
