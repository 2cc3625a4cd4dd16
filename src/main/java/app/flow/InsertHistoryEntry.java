package app.flow;

import androidx.room.RoomDatabase;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import app.eventloop.EventScope;
import app.model2.WebHistoryModel;
import app.result.ResultUtil;

import k1.e_2;

import util.values.UnitValue;

/**
 * Stores one history row for url. No list is reloaded afterwards, so syncList shows it only after
 * the next LoadHistoryLists run.
 */
public final class InsertHistoryEntry extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    public final String url;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        InsertHistoryEntry insertHistoryEntry = (InsertHistoryEntry) create((EventScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        insertHistoryEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtil.throwOnFailure(obj);
        LocalDataStore dao = viewModel.database.getDao();
        // Only the url is set here; every other field keeps the model's defaults.
        WebHistoryModel webHistoryModel = new WebHistoryModel(url);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        try {
            ((e_2) dao.queue).I(webHistoryModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
            // endTransaction in finally still runs after this return, and the write commits
            // because setTransactionSuccessful came first. If the write throws, it is rolled back
            // and the exception propagates.
            return UnitValue.INSTANCE;
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    public InsertHistoryEntry(BrowserDataViewModel browserDataViewModel, String string, Continuation continuation) {
        super(2, continuation);
        viewModel = browserDataViewModel;
        url = string;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new InsertHistoryEntry(viewModel, url, voidContinuation);
    }
}
