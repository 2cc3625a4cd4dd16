/*
 * Holds eleven untyped slots that are filled either with a Room database and its insert and modify
 * adapters or with a set of Android views, and reads three tables from that database into model
 * lists. The DataBaseUtil constructor stores the database and builds ten adapters on it, and the
 * three query methods cast the database slot to RoomDatabase, so they work only on an instance
 * created that way. Each query runs a parameterless SELECT *, looks up its columns by name, maps
 * each row to a model the same way the adapters bind it, and closes the cursor and releases the
 * statement on every path.
 */
package app.database;

import android.database.Cursor;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.room.util.CursorUtil;
import com.miribex.control.kids.control.database.DataBaseUtil;

import app.model2.AppModel;
import app.model2.ContentModel;
import app.model2.RestrictedWifiModel;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

// The fields serve several unrelated roles, depending on the constructor used.
public final class LocalDataStore {
    /**
     * Cast to RoomDatabase by every query method; it is null after the no-argument constructor and
     * holds a RelativeLayout after the view constructor, and in those cases a query throws
     * NullPointerException or ClassCastException.
     */
    public Object database;
    /**
     * These slots are typed Object, so callers must cast each back to the adapter or view it holds
     * before use.
     */
    public Object pending;
    public Object queue;
    public Object networkQueue;
    public Object cache;
    public Object network;
    public Object dispatchers;
    public Object cacheDispatcher;
    public Object waitingList;
    public Object finishedRequests;
    public Object delivery;

    public LocalDataStore() {}

    /**
     * Returns every appsManager row as an AppModel, reading synchronously on the calling thread;
     * an empty table gives an empty list.
     */
    public ArrayList queryAppsManager() {
        final String query;
        query = "Select * from appsManager";

        final RoomSQLiteQuery statement;
        // acquire takes a statement from Room's shared pool sized for zero bind arguments; the
        // release in the finally block returns it to the pool, so it must not be used after this
        // method ends.
        statement = RoomSQLiteQuery.acquire(query, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();

        final Cursor cursor;
        // Room's assertion just before throws if this blocking read is attempted inside a
        // suspending transaction. The query runs with no cursor copy and no cancellation signal.
        cursor = DBUtil.query((RoomDatabase) this.database, statement, false, null);
        ArrayList list;
        try {
            final int cursorIndexOfName;
            // Column indexes are looked up once by name; a missing column throws
            // IllegalArgumentException rather than reading a wrong position.
            cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int cursorIndexOfPackageName;
            cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int cursorIndexOfSelected;
            cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            final int cursorIndexOfSortOrder;
            // The appIcon column feeds sortOrder and id feeds updatedAt, mirroring the positions
            // the adapters bind those fields to.
            cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "appIcon");
            final int cursorIndexOfUpdatedAt;
            cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            // Presized to the row count so adding rows never grows the backing array.
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                final AppModel item;
                Integer tmpSortOrder;
                final String tmpAppName;
                tmpAppName = cursor.isNull(cursorIndexOfName) ? null : cursor.getString(cursorIndexOfName);

                final String tmpPackageName;
                tmpPackageName = cursor.isNull(cursorIndexOfPackageName) ? null : cursor.getString(cursorIndexOfPackageName);

                item = new AppModel(tmpAppName, tmpPackageName);

                final boolean tmpSelected;
                // Any non-zero value reads as true, so the 1 written by the adapters round-trips.
                tmpSelected = cursor.getInt(cursorIndexOfSelected) != 0;

                item.selected = tmpSelected;

                // isNull is checked first because getInt cannot report NULL, and without the check
                // no value and zero would look alike.
                if (cursor.isNull(cursorIndexOfSortOrder)) {
                    tmpSortOrder = null;
                } else {
                    tmpSortOrder = cursor.getInt(cursorIndexOfSortOrder);
                }
                item.sortOrder = tmpSortOrder;

                final long tmpUpdatedAt;
                tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt);

                item.updatedAt = tmpUpdatedAt;
                list.add(item);
            }
        } finally {
            // Closing the cursor and releasing the statement in finally keeps both from leaking
            // when a column lookup or read throws.
            cursor.close();
            statement.release();
        }
        return list;
    }


    /**
     * Returns every contentTbl row as a ContentModel, copying the id column into timestamp; an
     * empty table gives an empty list.
     */
    public ArrayList queryContentList() {
        final String query = "Select * from contentTbl";


        final RoomSQLiteQuery statement;
        statement = RoomSQLiteQuery.acquire(query, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();


        final Cursor cursor;
        cursor = DBUtil.query((RoomDatabase) this.database, statement, false, null);

        ArrayList list;
        try {
            final int cursorIndexOfUrl;
            cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");

            final int cursorIndexOfTimestamp;
            cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {

                final ContentModel item;

                final String tmpUrl;

                tmpUrl = cursor.isNull(cursorIndexOfUrl) ? null : cursor.getString(cursorIndexOfUrl);


                // The model is built from the url alone; a NULL url reaches it as null.
                item = new ContentModel(tmpUrl);
                final long tmpTimestamp;
                tmpTimestamp = cursor.getLong(cursorIndexOfTimestamp);

                item.timestamp = tmpTimestamp;

                list.add(item);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;


    }

    /**
     * Returns every restrictedApps row: isWifiRestricted becomes allowed, isCellularRestricted
     * becomes blocked and id becomes lastChecked.
     */
    public ArrayList queryRestrictedApps() {
        final String query = "Select * from restrictedApps";

        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();


        final Cursor cursor = DBUtil.query((RoomDatabase) this.database, statement, false, null);

        try {
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            final int cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "isWifiRestricted");
            final int cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "isCellularRestricted");
            final int cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            ArrayList list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                final RestrictedWifiModel item;
                final String tmpAppName;
                tmpAppName = cursor.isNull(cursorIndexOfName) ? null : cursor.getString(cursorIndexOfName);

                final String tmpPackageName;
                tmpPackageName = cursor.isNull(cursorIndexOfPackageName) ? null : cursor.getString(cursorIndexOfPackageName);

                item = new RestrictedWifiModel(tmpAppName, tmpPackageName);

                final boolean tmpAllowed;
                tmpAllowed = cursor.getInt(cursorIndexOfAllowed) != 0;

                item.allowed = tmpAllowed;

                final boolean tmpBlocked;
                tmpBlocked = cursor.getInt(cursorIndexOfBlocked) != 0;

                item.blocked = tmpBlocked;

                final long tmpLastChecked;
                tmpLastChecked = cursor.getLong(cursorIndexOfLastChecked);

                item.lastChecked = tmpLastChecked;
                list.add(item);
            }
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the caller receives the list.
            return list;
        } finally {
            cursor.close();
            statement.release();
        }


    }


    /**
     * pending, queue, networkQueue, cache and network insert into web search, web history,
     * restricted apps, apps manager and kids summary, and dispatchers inserts into content through
     * the default branch taken for type 5. cacheDispatcher deletes content rows, waitingList
     * updates restricted apps, finishedRequests updates apps manager through the default branch
     * taken for type 3, and delivery updates content rows.
     */
    public LocalDataStore(DataBaseUtil dataBase) {
        this.database = dataBase;
        this.pending = new EntityInsertAdapter(dataBase,0);
        this.queue = new EntityInsertAdapter(dataBase,1);
        this.networkQueue = new EntityInsertAdapter(dataBase,2);
        this.cache = new EntityInsertAdapter(dataBase,3);
        this.network = new EntityInsertAdapter(dataBase,4);
        this.dispatchers = new EntityInsertAdapter(dataBase,5);
        this.cacheDispatcher = new EntityModifyAdapter(dataBase,1);
        this.waitingList = new EntityModifyAdapter(dataBase,2);
        this.finishedRequests = new EntityModifyAdapter(dataBase,3);
        this.delivery = new EntityModifyAdapter(dataBase,0);

    }

    /**
     * Stores eleven views in the same slots and creates no adapters, so the query methods must not
     * be called on such an instance.
     */
    public LocalDataStore(RelativeLayout relativeLayout, FrameLayout frameLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2) {
        this.database = relativeLayout;
        this.pending = frameLayout;
        this.queue = recyclerView;
        this.networkQueue = constraintLayout;
        this.cache = linearLayout;
        this.network = linearLayout2;
        this.dispatchers = linearLayout3;
        this.cacheDispatcher = linearLayout4;
        this.waitingList = linearLayout5;
        this.finishedRequests = textView;
        this.delivery = textView2;
    }
}
