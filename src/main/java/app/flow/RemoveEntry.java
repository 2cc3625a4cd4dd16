/*
 * Runs one write for a BrowserDataViewModel. handle builds a copy with the same viewModel and
 * entry, runs it directly on the calling thread and returns UnitValue.INSTANCE.
 */
package app.flow;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import kotlinx.coroutines.CoroutineScope;
import app.model2.ContentModel;
import kotlin.ResultKt;

import androidx.room.EntityDeletionOrUpdateAdapter;

import util.values.UnitValue;

/**
 * Writes entry through dao.cacheDispatcher with handle inside a transaction, then reloads the browser
 * data.
 */
public final class RemoveEntry extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    public final ContentModel entry;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        RemoveEntry removeEntry = (RemoveEntry) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        removeEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming value is a failure result; from handle it is
        // UnitValue.INSTANCE.
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        LocalDataStore dao = browserDataViewModel.database.getDao();
        ContentModel contentModel = entry;
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        // The adapter call and setTransactionSuccessful share the try, so a throw from handle
        // leaves the transaction unmarked. endTransaction in finally then rolls it back, and the
        // exception skips refresh.
        try {
            ((EntityDeletionOrUpdateAdapter) dao.cacheDispatcher).handle(contentModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
        // Starts the reload coroutine and returns at once, so the lists may still show the old
        // state just after this job ends.
        browserDataViewModel.refresh();
        return UnitValue.INSTANCE;
    }

    public RemoveEntry(BrowserDataViewModel browserDataViewModel, ContentModel contentModel, Continuation continuation) {
        // Arity 2 fits the scope and continuation that handle passes in.
        super(2, continuation);
        this.viewModel = browserDataViewModel;
        this.entry = contentModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new RemoveEntry(viewModel, entry, voidContinuation);
    }
}
