package app.flow;

import androidx.room.RoomDatabase;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import app.eventloop.EventScope;
import app.model2.ContentModel;
import app.result.ResultUtil;

import k1.e_2;

import util.values.UnitValue;

/**
 * Writes entry through dao.dispatchers with H inside a transaction, then reloads the browser data.
 */
public final class ClearEntry extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    public final ContentModel entry;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        ClearEntry clearEntry = (ClearEntry) create((EventScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        clearEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtil.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        LocalDataStore dao = browserDataViewModel.database.getDao();
        // entry is used as given; nothing here checks it for null.
        ContentModel contentModel = entry;
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        try {
            ((e_2) dao.dispatchers).H(contentModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
        // Reached only after the transaction has ended, so the reload sees the committed change. A
        // throwing write skips the refresh and the exception propagates.
        browserDataViewModel.refresh();
        return UnitValue.INSTANCE;
    }

    public ClearEntry(BrowserDataViewModel browserDataViewModel, ContentModel contentModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = browserDataViewModel;
        this.entry = contentModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new ClearEntry(viewModel, entry, voidContinuation);
    }
}
