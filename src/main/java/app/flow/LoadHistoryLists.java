/*
 * Reloads two tables into BrowserDataViewModel. All rows of webSearchTbl become WebSearchModel
 * objects posted to pendingList, then all rows of webHistoryTbl become WebHistoryModel objects
 * posted to syncList. Each read uses a pooled RoomSQLiteQuery and a cursor, closed and released in
 * finally. Both results go out with postValue, so the body may run off the main thread.
 */
package app.flow;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import kotlinx.coroutines.CoroutineScope;
import app.model2.WebHistoryModel;
import app.model2.WebSearchModel;
import kotlin.ResultKt;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import com.miribex.control.kids.control.database.DataBaseUtil;

import java.util.ArrayList;

import util.values.UnitValue;

public final class LoadHistoryLists extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        LoadHistoryLists loadHistoryLists = (LoadHistoryLists) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        loadHistoryLists.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        MutableLiveData mutableLiveData = browserDataViewModel.pendingList;
        DataBaseUtil dataBaseUtil = browserDataViewModel.database;
        LocalDataStore dao = dataBaseUtil.getDao();
        // Zero bind arguments; acquire takes the query from Room's pool, and release in finally
        // hands it back.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select * from webSearchTbl", 0);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor first, and null passes no cancellation signal.
        Cursor cursorQuery = DBUtil.query((RoomDatabase) dao.database, roomSQLiteQueryAcquire, false, null);
        ArrayList arrayList;
        try {
            // Columns are looked up by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw, and finally still closes the cursor.
            int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "url");
            int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dateTime");
            int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            // getCount sizes the list up front; an empty table gives an empty list, which is still
            // posted.
            arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // A NULL url column is passed on as null instead of being read with getString.
                WebSearchModel webSearchModel = new WebSearchModel(cursorQuery.isNull(iColumnIndexOrThrow) ? null : cursorQuery.getString(iColumnIndexOrThrow));
                webSearchModel.searchedAt = cursorQuery.getLong(iColumnIndexOrThrow2);
                webSearchModel.searchCount = cursorQuery.getLong(iColumnIndexOrThrow3);
                arrayList.add(webSearchModel);
            }
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
        // Posted before the second query starts, so pendingList can show new rows while syncList
        // still holds old ones. postValue delivers on the main thread later and keeps only the
        // latest value if several posts arrive first.
        mutableLiveData.postValue(arrayList);
        LocalDataStore dao2 = dataBaseUtil.getDao();
        RoomSQLiteQuery roomSQLiteQueryAcquire2 = RoomSQLiteQuery.acquire("Select * from webHistoryTbl", 0);
        ((RoomDatabase) dao2.database).assertNotSuspendingTransaction();
        Cursor cursorQuery2 = DBUtil.query((RoomDatabase) dao2.database, roomSQLiteQueryAcquire2, false, null);
        ArrayList arrayList2;
        try {
            int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "url");
            int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "dateTime");
            int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
            arrayList2 = new ArrayList(cursorQuery2.getCount());
            while (cursorQuery2.moveToNext()) {
                WebHistoryModel webHistoryModel = new WebHistoryModel(cursorQuery2.isNull(iColumnIndexOrThrow4) ? null : cursorQuery2.getString(iColumnIndexOrThrow4));
                webHistoryModel.visitedAt = cursorQuery2.getLong(iColumnIndexOrThrow5);
                webHistoryModel.visitCount = cursorQuery2.getLong(iColumnIndexOrThrow6);
                arrayList2.add(webHistoryModel);
            }
        } finally {
            cursorQuery2.close();
            roomSQLiteQueryAcquire2.release();
        }
        // If the first read threw, this line is never reached and syncList keeps its old value.
        browserDataViewModel.syncList.postValue(arrayList2);
        return UnitValue.INSTANCE;
    }

    public LoadHistoryLists(BrowserDataViewModel browserDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = browserDataViewModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new LoadHistoryLists(viewModel, voidContinuation);
    }
}
