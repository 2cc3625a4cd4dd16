/*
 * Reads the stored app list for a BrowserListViewModel from the DAO's queryAppsManager. Unlike
 * most handlers here, handle returns that list instead of UnitValue.INSTANCE, so the caller gets
 * the data directly.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import util.values.UnitValue;

public final class LoadAllEntries extends SuspendLambda implements ClickHandler {
    public final BrowserListViewModel viewModel;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        return ((LoadAllEntries) create((CoroutineScope) voidScope, (Continuation) voidContinuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Nothing is published to entriesLiveData here; the returned list is the only output.
        return viewModel.database.getDao().queryAppsManager();
    }

    public LoadAllEntries(BrowserListViewModel browserListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = browserListViewModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new LoadAllEntries(viewModel, voidContinuation);
    }
}
