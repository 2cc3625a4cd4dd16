/*
 * Walks a copy of BrowserDataViewModel's historyList and writes each AppModel that needs it.
 * updatedAt marks a stored row, and zero means no row yet. handle runs a fresh copy at once, so
 * the DAO writes happen on the caller's thread. The LiveData is never set again, though items are
 * changed in place.
 */
package app.flow;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import kotlinx.coroutines.CoroutineScope;
import app.model2.AppModel;
import kotlin.ResultKt;

import com.miribex.control.kids.control.database.DataBaseUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import util.values.UnitValue;

/**
 * Persists the historyList selection, one transaction per item: selected entries without a
 * stored row are inserted, entries with one are updated, ticked or not.
 */
public final class SaveItems extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        SaveItems saveItems = (SaveItems) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        saveItems.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        // A copy of historyList is walked, so changes to it during the loop do not disturb
        // iteration. SaveItems is started only after a selection, so the list is set.
        List items = new ArrayList((List) browserDataViewModel.historyList.getValue());
        Iterator it = items.iterator();
        while (it.hasNext()) {
            AppModel appModel = (AppModel) it.next();
            long j = appModel.updatedAt;
            DataBaseUtil dataBaseUtil = browserDataViewModel.database;
            // Items without a stored row are inserted, the others updated
            if (j == 0 && appModel.selected) {
                LocalDataStore dao = dataBaseUtil.getDao();
                ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
                ((RoomDatabase) dao.database).beginTransaction();
                long jInsert;
                try {
                    // Each item gets its own transaction, so a throw here leaves earlier items
                    // saved and later ones untouched, and the exception ends the run.
                    jInsert = ((EntityInsertionAdapter) dao.cache).insertAndReturnId(appModel);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
                // Set only after endTransaction has run; if insert threw, control never gets here.
                appModel.updatedAt = jInsert;
            } else if (j != 0) {
                LocalDataStore dao2 = dataBaseUtil.getDao();
                ((RoomDatabase) dao2.database).assertNotSuspendingTransaction();
                ((RoomDatabase) dao2.database).beginTransaction();
                // Rows that exist go through the adapter in dao.finishedRequests, and the
                // affected-row count it returns is ignored.
                try {
                    ((EntityDeletionOrUpdateAdapter) dao2.finishedRequests).handle(appModel);
                    ((RoomDatabase) dao2.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) dao2.database).endTransaction();
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    public SaveItems(BrowserDataViewModel browserDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = browserDataViewModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new SaveItems(viewModel, voidContinuation);
    }
}
