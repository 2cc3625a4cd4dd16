package app.flow;

import androidx.room.RoomDatabase;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import app.eventloop.EventScope;
import app.model2.WebSearchModel;
import app.result.ResultUtil;

import k1.e_2;

import util.values.UnitValue;

/**
 * Stores one search row for url through dao.pending. Nothing is reloaded afterwards, so
 * pendingList shows it only after LoadHistoryLists runs again.
 */
public final class InsertSearchEntry extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    public final String url;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        InsertSearchEntry insertSearchEntry = (InsertSearchEntry) create((EventScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        insertSearchEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtil.throwOnFailure(obj);
        LocalDataStore dao = viewModel.database.getDao();
        WebSearchModel webSearchModel = new WebSearchModel(url);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        try {
            ((e_2) dao.pending).I(webSearchModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
            // endTransaction in finally runs after this return and commits, since
            // setTransactionSuccessful came first. A throw from the write skips that call and
            // rolls back.
            return UnitValue.INSTANCE;
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    public InsertSearchEntry(BrowserDataViewModel browserDataViewModel, String string, Continuation continuation) {
        super(2, continuation);
        viewModel = browserDataViewModel;
        url = string;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new InsertSearchEntry(viewModel, url, voidContinuation);
    }
}
