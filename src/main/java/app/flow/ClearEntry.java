/*
 * Runs as a two-argument coroutine body. handle builds a fresh copy sharing viewModel and entry,
 * runs it at once on the calling thread and returns UnitValue.INSTANCE.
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

import androidx.room.EntityInsertionAdapter;

import util.values.UnitValue;

/**
 * Writes entry through dao.dispatchers with insert inside a transaction, then reloads the browser data.
 */
public final class ClearEntry extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    public final ContentModel entry;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        ClearEntry clearEntry = (ClearEntry) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        clearEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure; handle passes UnitValue.INSTANCE.
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        LocalDataStore dao = browserDataViewModel.database.getDao();
        ContentModel contentModel = entry;
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        // endTransaction in finally closes the transaction whether or not insert throws. The write
        // is kept only when setTransactionSuccessful was reached; otherwise it is rolled back and
        // the exception propagates.
        try {
            ((EntityInsertionAdapter) dao.dispatchers).insert(contentModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
        // Reached only after a committed write, so a failed insert leaves the lists without a
        // reload.
        browserDataViewModel.refresh();
        return UnitValue.INSTANCE;
    }

    public ClearEntry(BrowserDataViewModel browserDataViewModel, ContentModel contentModel, Continuation continuation) {
        // Arity 2 matches handle's two arguments, the scope and the continuation.
        super(2, continuation);
        this.viewModel = browserDataViewModel;
        this.entry = contentModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new ClearEntry(viewModel, entry, voidContinuation);
    }
}
