/*
 * Reads every kidsSummaryTbl row through Room into KidsActivityModel objects, then splits them by
 * whether their start time falls on the current calendar day. Today's rows are posted to tabsList
 * and all other rows to blockedList. Days are compared as "EEE, dd MMM yyyy" strings formatted in
 * the default locale and time zone. The scope is not used, and the body never suspends.
 */
package app.flow;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.database.LocalDataStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.model2.KidsActivityModel;

public final class SplitTodayUsageJob extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final BrowserDataViewModel repository;

    public SplitTodayUsageJob(BrowserDataViewModel browserDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = browserDataViewModel;
    }

    @Override
    public final java.lang.Object invoke(CoroutineScope scope, java.lang.Object continuation) {
        return ((SplitTodayUsageJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(java.lang.Object value, Continuation continuation) {
        return new SplitTodayUsageJob(repository, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        BrowserDataViewModel CropUsageViewModel = this.repository;
        LocalDataStore databaseInstance = CropUsageViewModel.database.getDao();
        // The query has no bind arguments, so its argument count is 0. It is released in the
        // finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from kidsSummaryTbl", 0);
        ((RoomDatabase) databaseInstance.database).assertNotSuspendingTransaction();
        // The cursor is used directly rather than copied into memory, and no cancellation signal
        // is passed.
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) databaseInstance.database, query, false, null);
        ArrayList cropUsageList;
        try {
            // A missing column throws here, so a schema change fails before any row is read.
            int appNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int dateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized to the row count, so it holds every row without growing.
            cropUsageList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // A NULL appName or packageName becomes a null field instead of a read error.
                KidsActivityModel usageStatsEntityKids = new KidsActivityModel(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex), cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex));
                usageStatsEntityKids.startTime = cursor.getLong(dateTimeIndex);
                usageStatsEntityKids.endTime = cursor.getLong(idIndex);
                cropUsageList.add(usageStatsEntityKids);
            }
        } finally {
            // The cursor is closed and the query released even if a column lookup or a row read
            // throws.
            cursor.close();
            query.release();
        }

        ArrayList<KidsActivityModel> todayList = new ArrayList<>();
        for (Object element : (List<? extends KidsActivityModel>) cropUsageList) {
            KidsActivityModel item = (KidsActivityModel) element;
            long dateTime = item.startTime;
            // Each timestamp is reduced to weekday, day, month and year. Two times hours apart on
            // the same day give equal strings, while times on different days do not.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy");
            String dateString = format.format(dateTime);

            // The current time is read again for every item rather than once per run.
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat format2 = new SimpleDateFormat("EEE, dd MMM yyyy");
            String currentDate = format2.format(currentTimeMillis);

            // A string match means the row started today, so it goes to tabsList.
            if (Intrinsics.areEqual(dateString, currentDate)) {
                todayList.add(item);
            }
        }
        // postValue publishes the list of today's rows.
        CropUsageViewModel.tabsList.postValue(todayList);

        ArrayList<KidsActivityModel> list = new ArrayList<>();
        // This second pass uses the opposite test on the same rows, so each row lands in exactly
        // one of the two lists.
        for (Object element : (List<? extends KidsActivityModel>) cropUsageList) {
            KidsActivityModel item = (KidsActivityModel) element;
            long dateTime = item.startTime;
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy");
            String dateString = format.format(dateTime);

            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat format2 = new SimpleDateFormat("EEE, dd MMM yyyy");
            String currentDate = format2.format(currentTimeMillis);

            if (!Intrinsics.areEqual(dateString, currentDate)) {
                list.add(item);
            }
        }
        // Rows from any other day, earlier or later, are posted to blockedList.
        CropUsageViewModel.blockedList.postValue(list);
        return Unit.INSTANCE;
    }
}
