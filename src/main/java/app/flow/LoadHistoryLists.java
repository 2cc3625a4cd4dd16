package app.flow;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.core.callback.ClickHandler;
import app.database.LocalDataStore;
import app.eventloop.EventScope;
import app.model2.WebHistoryModel;
import app.model2.WebSearchModel;
import app.result.ResultUtil;
import app.singleton.AppUtil;

import com.bumptech.glide.e_2;
import com.miribex.control.kids.control.database.DataBaseUtil;

import java.util.ArrayList;

import util.values.UnitValue;

/**
 * Reads both web tables in turn. Search rows go to pendingList and history rows go to syncList.
 */
public final class LoadHistoryLists extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        LoadHistoryLists loadHistoryLists = (LoadHistoryLists) create((EventScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        loadHistoryLists.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtil.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        MutableLiveData mutableLiveData = browserDataViewModel.pendingList;
        DataBaseUtil dataBaseUtil = browserDataViewModel.database;
        LocalDataStore dao = dataBaseUtil.getDao();
        // The query takes no bind arguments, hence 0. The acquired query must be released, which
        // the finally block does.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select * from webSearchTbl", 0);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        Cursor cursorQuery = AppUtil.query((RoomDatabase) dao.database, roomSQLiteQueryAcquire);
        ArrayList arrayList;
        try {
            int iColumnIndexOrThrow = e_2.v(cursorQuery, "url");
            int iColumnIndexOrThrow2 = e_2.v(cursorQuery, "dateTime");
            int iColumnIndexOrThrow3 = e_2.v(cursorQuery, "id");
            // Sized from the row count so the loop adds without regrowing. An empty table posts an
            // empty list, not null.
            arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // A NULL url column is passed on as null rather than skipped.
                WebSearchModel webSearchModel = new WebSearchModel(cursorQuery.isNull(iColumnIndexOrThrow) ? null : cursorQuery.getString(iColumnIndexOrThrow));
                webSearchModel.searchedAt = cursorQuery.getLong(iColumnIndexOrThrow2);
                webSearchModel.searchCount = cursorQuery.getLong(iColumnIndexOrThrow3);
                arrayList.add(webSearchModel);
            }
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
        // postValue can be called from any thread, unlike setValue. pendingList may update before
        // the second query starts, so observers can briefly see the two lists out of step.
        mutableLiveData.postValue(arrayList);
        LocalDataStore dao2 = dataBaseUtil.getDao();
        RoomSQLiteQuery roomSQLiteQueryAcquire2 = RoomSQLiteQuery.acquire("Select * from webHistoryTbl", 0);
        ((RoomDatabase) dao2.database).assertNotSuspendingTransaction();
        Cursor cursorQuery2 = AppUtil.query((RoomDatabase) dao2.database, roomSQLiteQueryAcquire2);
        ArrayList arrayList2;
        try {
            int iColumnIndexOrThrow4 = e_2.v(cursorQuery2, "url");
            int iColumnIndexOrThrow5 = e_2.v(cursorQuery2, "dateTime");
            int iColumnIndexOrThrow6 = e_2.v(cursorQuery2, "id");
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
