/*
 * Builds and fills the INSERT statements that Room's insertion adapter runs for six tables, with
 * one integer fixed at construction deciding both the SQL text and which model class is bound.
 * Room asks createQuery for the statement text and then calls bind for each entity before
 * executing it, so both switches must map the same type to the same table and placeholder order.
 * Types 0 through 4 pick the web search, web history, restricted apps, apps manager and kids
 * summary tables, and any other value falls through to the content table.
 */
package app.database;

import com.miribex.control.kids.control.database.DataBaseUtil;

import app.model2.AppModel;
import app.model2.ContentModel;
import app.model2.KidsActivityModel;
import app.model2.RestrictedWifiModel;
import app.model2.WebHistoryModel;
import app.model2.WebSearchModel;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

// *** Insert a single row ***
public final class EntityInsertAdapter extends EntityInsertionAdapter {

    /**
     * Read by both createQuery and bind; being final, the statement text and the binding logic
     * cannot drift apart after construction. Any value outside 0 to 4, such as 5, selects the
     * content table.
     */
    public final int type; // selects the table and the statement

    // Constructor, takes the database and a type as arguments
    public EntityInsertAdapter(DataBaseUtil database, int type) {
        // The superclass takes a RoomDatabase, so the DataBaseUtil passed here must be one; the
        // statement is prepared against it.
        super(database);
        this.type = type; // Initialize the type field
    }



    @Override
    public final String createQuery() {
        // Every query uses INSERT OR ABORT, so a constraint conflict aborts the statement and
        // surfaces as an exception instead of replacing the row. The last column of each is
        // wrapped in nullif(?, 0): binding 0 there stores NULL, and any other value is stored as
        // given.
        switch (type) {
            case 0 -> {
                return "INSERT OR ABORT INTO `webSearchTbl` (`url`,`dateTime`,`id`) VALUES (?,?,nullif(?, 0))";
            }
            case 1 -> {
                return "INSERT OR ABORT INTO `webHistoryTbl` (`url`,`dateTime`,`id`) VALUES (?,?,nullif(?, 0))";
            }
            case 2 -> {
                return "INSERT OR ABORT INTO `restrictedApps` (`appName`,`packageName`,`isWifiRestricted`,`isCellularRestricted`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
            case 3 -> {
                return "INSERT OR ABORT INTO `appsManager` (`appName`,`packageName`,`isSelected`,`appIcon`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
            case 4 -> {
                return "INSERT OR ABORT INTO `kidsSummaryTbl` (`appName`,`packageName`,`dateTime`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }
            // Reached for any type not listed above, negative numbers included; it has two
            // placeholders, matching bindContent.
            default -> {
                return "INSERT OR ABORT INTO `contentTbl` (`url`,`id`) VALUES (?,nullif(?, 0))";
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Casts the untyped entity to the model class the type expects, so passing a ContentModel
        // to an adapter built with type 0 throws ClassCastException before anything is bound.
        // Placeholder indexes start at 1, as SQLite requires.
        switch (type) {
            case 0 -> bindWebSearch(statement, (WebSearchModel) entity);
            case 1 -> bindWebHistory(statement, (WebHistoryModel) entity);
            case 2 -> bindRestrictedApp(statement, (RestrictedWifiModel) entity);
            case 3 -> bindApps(statement, (AppModel) entity);
            case 4 -> bindKidsSummary(statement, (KidsActivityModel) entity);
            default -> bindContent(statement, (ContentModel) entity);
        }
    }

    // ****** ContentModel Binds ******

    private void bindContent(SupportSQLiteStatement statement, ContentModel entity) {
        // Only non-null values reach bindString; a null url is written as SQL NULL through
        // bindNull.
        if (entity.url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.url);
        }
        // The timestamp fills the id slot; a timestamp of 0 is turned into NULL by the nullif
        // wrapper.
        statement.bindLong(2, entity.timestamp);
    }

    // ****** WebSearchModel Binds ******

    private void bindWebSearch(SupportSQLiteStatement statement, WebSearchModel entity) {
        if (entity.url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.url);
        }
        // searchedAt goes to the dateTime column and searchCount to the id slot, so a searchCount
        // of 0 is stored as a NULL id.
        statement.bindLong(2, entity.searchedAt);
        statement.bindLong(3, entity.searchCount);

    }
    // ****** WebHistoryModel Binds ******

    private void bindWebHistory(SupportSQLiteStatement statement, WebHistoryModel entity) {
        if (entity.url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.url);
        }
        // visitedAt fills dateTime and visitCount the id slot, following the same layout as the
        // web search binding.
        statement.bindLong(2, entity.visitedAt);
        statement.bindLong(3, entity.visitCount);

    }

    // ****** AppModel Binds ******

    private void bindApps(SupportSQLiteStatement stmt, AppModel value) {
        String tmpAppName = value.appName;
        if (tmpAppName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, tmpAppName);
        }
        String tmpPackageName = value.packageName;
        if (tmpPackageName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, tmpPackageName);
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; the apps manager
        // reader turns any non-zero value back into true.
        final int tmp = value.selected ? 1 : 0;
        stmt.bindLong(3, tmp);
        // sortOrder is a boxed Integer, so a null is kept as NULL in the appIcon column rather
        // than being unboxed, which would throw a NullPointerException.
        if (value.sortOrder == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.sortOrder);
        }

        // updatedAt fills the id slot; 0 becomes NULL through nullif.
        stmt.bindLong(5, value.updatedAt);

    }

    // ****** RestrictedApps Binds ******

    private void bindRestrictedApp(SupportSQLiteStatement stmt, RestrictedWifiModel value) {
        String tmpAppName = value.appName;
        if (tmpAppName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, tmpAppName);
        }

        String tmpPackageName = value.packageName;
        if (tmpPackageName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, tmpPackageName);
        }

        // allowed maps to isWifiRestricted and blocked to isCellularRestricted, each written as 1
        // or 0.
        final int tmp = value.allowed ? 1 : 0;
        stmt.bindLong(3, tmp);

        final int tmp2 = value.blocked ? 1 : 0;
        stmt.bindLong(4, tmp2);

        // lastChecked fills the id slot, so 0 is stored as NULL.
        stmt.bindLong(5, value.lastChecked);

    }
    // ****** KidsActivityModel Binds

    private void bindKidsSummary(SupportSQLiteStatement stmt, KidsActivityModel value) {
        String tmpAppName = value.appName;
        if (tmpAppName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, tmpAppName);
        }
        String tmpPackageName = value.packageName;
        if (tmpPackageName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, tmpPackageName);
        }
        // This table has four placeholders: startTime fills dateTime and endTime fills the id
        // slot, so an endTime of 0 is stored as NULL.
        stmt.bindLong(3, value.startTime);

        stmt.bindLong(4, value.endTime);

    }
}
