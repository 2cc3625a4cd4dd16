/*
 * Empties one LiveData list, chosen by kind, each time collect is called. Kind 0 empties
 * historyList and kind 1 bookmarkList of a BrowserDataViewModel; any other kind empties
 * entriesLiveData of a BrowserListViewModel. collect ignores the collector and the value and goes
 * through restartTask, which builds a new job with the same target and kind and runs its
 * invokeSuspend at once.
 */
package app.flow;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.FlowHandler;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.collections.CollectionsKt;
import util.values.UnitValue;

public final class ClearLiveDataJob extends SuspendLambda implements FlowHandler {
    public final int kind;
    /**
     * Must be a BrowserDataViewModel for kind 0 or 1 and a BrowserListViewModel otherwise, or the
     * casts throw ClassCastException.
     */
    public final ViewModel acc;

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                BrowserDataViewModel browserDataViewModel = (BrowserDataViewModel) acc;
                List emptyLists = CollectionsKt.emptyList();
                // Uses setValue, so this must run on the main thread; active observers get the
                // empty list straight away.
                browserDataViewModel.historyList.setValue(emptyLists);
                return UnitValue.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                BrowserDataViewModel browserDataViewModel2 = (BrowserDataViewModel) acc;
                List emptyLists2 = CollectionsKt.emptyList();
                browserDataViewModel2.bookmarkList.setValue(emptyLists2);
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                BrowserListViewModel browserListViewModel = (BrowserListViewModel) acc;
                List emptyLists3 = CollectionsKt.emptyList();
                browserListViewModel.entriesLiveData.setValue(emptyLists3);
                return UnitValue.INSTANCE;
        }
    }

    public final Object restartTask(Continuation continuation) {
        switch (kind) {
            case 0:
                UnitValue unitValue = UnitValue.INSTANCE;
                new ClearLiveDataJob((BrowserDataViewModel) acc, continuation, 0).invokeSuspend(unitValue);
                return unitValue;
            case 1:
                UnitValue unitValue2 = UnitValue.INSTANCE;
                new ClearLiveDataJob((BrowserDataViewModel) acc, continuation, 1).invokeSuspend(unitValue2);
                return unitValue2;
            default:
                UnitValue unitValue3 = UnitValue.INSTANCE;
                // Any kind other than 0 and 1 is rebuilt as 2, which reaches the same default
                // branch and clears the same target.
                new ClearLiveDataJob((BrowserListViewModel) acc, continuation, 2).invokeSuspend(unitValue3);
                return unitValue3;
        }
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                return restartTask(continuation);
            case 1:
                return restartTask(continuation);
            default:
                return restartTask(continuation);
        }
    }

    public ClearLiveDataJob(ViewModel viewModel, Continuation continuation, int i) {
        // Arity 3 matches collect's three arguments.
        super(3, continuation);
        this.kind = i;
        this.acc = viewModel;
    }
}
