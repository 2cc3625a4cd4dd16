/*
 * Stores one searched url as a new WebSearchModel through the insertion adapter in dao.pending,
 * inside a transaction, and handle runs a fresh copy at once. Nothing is reloaded afterwards, and
 * the BookmarkViewModel supplies only its database.
 */
package app.flow;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import kotlinx.coroutines.CoroutineScope;
import app.model2.WebSearchModel;
import kotlin.ResultKt;

import androidx.room.EntityInsertionAdapter;

import util.values.UnitValue;

public final class InsertSearchEntry extends SuspendLambda implements ClickHandler {
    public final BookmarkViewModel viewModel;
    public final String url;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        InsertSearchEntry insertSearchEntry = (InsertSearchEntry) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        insertSearchEntry.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocalDataStore dao = viewModel.database.getDao();
        WebSearchModel webSearchModel = new WebSearchModel(url);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        // The id from insertAndReturnId is dropped. The return inside try still passes through
        // finally, so endTransaction commits the marked transaction, or rolls it back when insert
        // throws before setTransactionSuccessful.
        try {
            ((EntityInsertionAdapter) dao.pending).insertAndReturnId(webSearchModel);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    public InsertSearchEntry(BookmarkViewModel bookmarkViewModel, String string, Continuation continuation) {
        // Arity 2, for the scope and continuation that handle passes to create.
        super(2, continuation);
        viewModel = bookmarkViewModel;
        url = string;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new InsertSearchEntry(viewModel, url, voidContinuation);
    }
}
