/*
 * Stores one visited url. invokeSuspend wraps the url in a new WebHistoryModel and inserts it
 * through the insertion adapter in dao.queue inside a transaction. It calls no refresh, and the
 * BookmarkViewModel's urlEntries stays as it was; the view model is used only for its database.
 */
package app.flow;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import kotlinx.coroutines.CoroutineScope;
import app.model2.WebHistoryModel;
import kotlin.ResultKt;

import androidx.room.EntityInsertionAdapter;

import util.values.UnitValue;

public final class InsertHistoryEntry extends SuspendLambda implements ClickHandler {
    public final BookmarkViewModel viewModel;
    public final String url;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        InsertHistoryEntry insertHistoryEntry = (InsertHistoryEntry) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        insertHistoryEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocalDataStore dao = viewModel.database.getDao();
        WebHistoryModel webHistoryModel = new WebHistoryModel(url);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        // The row id from insertAndReturnId is dropped. Returning inside try still runs
        // endTransaction in finally, which commits because setTransactionSuccessful came first; a
        // throw from insert rolls the transaction back and propagates.
        try {
            ((EntityInsertionAdapter) dao.queue).insertAndReturnId(webHistoryModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    public InsertHistoryEntry(BookmarkViewModel bookmarkViewModel, String string, Continuation continuation) {
        // Arity 2 fits handle's scope and continuation; url is stored without any check.
        super(2, continuation);
        viewModel = bookmarkViewModel;
        url = string;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new InsertHistoryEntry(viewModel, url, voidContinuation);
    }
}
