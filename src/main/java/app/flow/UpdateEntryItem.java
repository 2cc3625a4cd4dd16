/*
 * Applies one edited RestrictedWifiModel to the searchResults list of a BrowserDataViewModel and
 * saves it. The element at index takes item's allowed and blocked flags and is then inserted or
 * updated in its own transaction. lastChecked marks a stored row, and zero means none yet. If
 * searchResults has no value, or holds null at index, nothing happens.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import kotlinx.coroutines.CoroutineScope;
import app.model2.RestrictedWifiModel;
import kotlin.ResultKt;

import java.util.List;

import util.values.UnitValue;

import androidx.room.RoomDatabase;

import app.database.LocalDataStore;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

public final class UpdateEntryItem extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    /**
     * Only allowed and blocked are read from it; the element already in the list is the object
     * that gets saved.
     */
    public final RestrictedWifiModel item;
    /**
     * Position in searchResults; an index out of range makes list.get throw
     * IndexOutOfBoundsException before anything is written.
     */
    public final int index;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        UpdateEntryItem updateEntryItem = (UpdateEntryItem) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        updateEntryItem.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        MutableLiveData mutableLiveData = browserDataViewModel.searchResults;
        List list = (List) mutableLiveData.getValue();
        if (list != null) {
            RestrictedWifiModel restrictedWifiModel = (RestrictedWifiModel) list.get(index);
            if (restrictedWifiModel != null) {
                RestrictedWifiModel restrictedWifiModel2 = item;
                // The list element is changed in place and setValue is not called, so observers of
                // searchResults are not told.
                restrictedWifiModel.allowed = restrictedWifiModel2.allowed;
                restrictedWifiModel.blocked = restrictedWifiModel2.blocked;
                // Entries without a stored row are inserted, the others updated
                if (restrictedWifiModel.lastChecked == 0) {
                    LocalDataStore dao = browserDataViewModel.database.getDao();
                    ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
                    ((RoomDatabase) dao.database).beginTransaction();
                    long jInsert;
                    try {
                        // Example: lastChecked is 0 and the insert returns 7, so lastChecked
                        // becomes 7 and a later edit of the same element goes to the update
                        // branch.
                        jInsert = ((EntityInsertionAdapter) dao.networkQueue).insertAndReturnId(restrictedWifiModel);
                        ((RoomDatabase) dao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.database).endTransaction();
                    }
                    restrictedWifiModel.lastChecked = jInsert;
                } else {
                    LocalDataStore dao2 = browserDataViewModel.database.getDao();
                    ((RoomDatabase) dao2.database).assertNotSuspendingTransaction();
                    ((RoomDatabase) dao2.database).beginTransaction();
                    // Rows that exist go through the adapter in dao.waitingList; its result is
                    // ignored and lastChecked stays unchanged.
                    try {
                        ((EntityDeletionOrUpdateAdapter) dao2.waitingList).handle(restrictedWifiModel);
                        ((RoomDatabase) dao2.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao2.database).endTransaction();
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    public UpdateEntryItem(BrowserDataViewModel browserDataViewModel, int i, RestrictedWifiModel restrictedWifiModel, Continuation continuation) {
        super(2, continuation);
        viewModel = browserDataViewModel;
        // Stored as given. The list is looked up only when invokeSuspend runs, so a change to
        // searchResults in between can shift which element index points to.
        index = i;
        item = restrictedWifiModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        int i = index;
        RestrictedWifiModel restrictedWifiModel = item;
        return new UpdateEntryItem(viewModel, i, restrictedWifiModel, voidContinuation);
    }
}
