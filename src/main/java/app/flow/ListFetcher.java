package app.flow;

import java.util.ArrayList;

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
 * The block ChildControlActivity launches in the view model's scope: LoadAllEntries reads the
 * appsManager rows on the IO dispatcher, then AddDefaultBrowserItem puts the Web Browser entry
 * before them and sets entriesLiveData back on the main thread. If the read fails,
 * ClearLiveDataJob (kind 2) sets entriesLiveData to an empty list.
 */
public final class ListFetcher extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final BrowserListViewModel viewModel;
    // 0 before the read, 1 once it has been started on IO.
    public int label;

    public ListFetcher(BrowserListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Object continuation) {
        return ((ListFetcher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListFetcher(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new LoadAllEntries(viewModel, null), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            return new AddDefaultBrowserItem(new ArrayList(), viewModel, null).invoke(result, this);
        } catch (Exception exception) {
            return new ClearLiveDataJob(viewModel, null, 2).invoke(null, exception, this);
        }
    }
}
