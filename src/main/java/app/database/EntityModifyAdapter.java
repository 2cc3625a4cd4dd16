/*
 * Supplies the UPDATE and DELETE statements that Room's deletion-or-update adapter runs, choosing
 * table and statement shape from a type fixed at construction. Type 0 updates a content row, 1
 * deletes one, 2 updates a restricted-app row and any other value updates an apps manager row.
 * Each UPDATE both sets the id column and matches on it, and the bind methods feed the same model
 * field to both positions, so a row is located by its id and keeps it.
 */
package app.database;

import com.miribex.control.kids.control.database.DataBaseUtil;

import app.model2.AppModel;
import app.model2.ContentModel;
import app.model2.RestrictedWifiModel;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

// *** Update or delete a single row ***
public final class EntityModifyAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Shared by createQuery, bind and bindContent; it decides both the SQL and the number of
     * placeholders, one for the delete and three or six for the updates.
     */
    public final int type; // selects the table and the statement

    // Constructor, takes the database and a type as arguments
    public EntityModifyAdapter(DataBaseUtil database, int type) {
        super(database);
        this.type = type; // Initialize the type field
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT cancels the statement and raises an exception on a constraint conflict;
        // a WHERE that matches no row is not an error and simply changes nothing, so Room's handle
        // reports 0 affected rows.
        switch (type) {
            case 0:
                return "UPDATE OR ABORT `contentTbl` SET `url` = ?,`id` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `contentTbl` WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `restrictedApps` SET `appName` = ?,`packageName` = ?,`isWifiRestricted` = ?,`isCellularRestricted` = ?,`id` = ? WHERE `id` = ?";

            default:
                return "UPDATE OR ABORT `appsManager` SET `appName` = ?,`packageName` = ?,`isSelected` = ?,`appIcon` = ?,`id` = ? WHERE `id` = ?";

        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Types 0 and 1 share bindContent, which switches on the type again because the update
        // needs three values and the delete only one.
        switch (type) {
            case 0:
                bindContent(statement, (ContentModel) entity);
                break;
            case 1:
                bindContent(statement, (ContentModel) entity);
                break;
            case 2:
                bindRestrictedApp(statement, (RestrictedWifiModel) entity);
                break;
            default:
                bindApps(statement, (AppModel) entity);
                break;

        }
    }

    /**
     * Public and driven by the type field: type 0 with url "a" and timestamp 7 binds "a", 7, 7,
     * giving SET url = 'a', id = 7 WHERE id = 7, while any other type takes the one-placeholder
     * delete branch.
     */
    public final void bindContent(SupportSQLiteStatement stmt, ContentModel contentModel) {
        switch (type) {
            case 0:
                if (contentModel.url == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, contentModel.url);
                }

                stmt.bindLong(2, contentModel.timestamp);

                stmt.bindLong(3, contentModel.timestamp);
                break;
            default:
                // The delete has a single placeholder, the id to match, taken from timestamp.
                stmt.bindLong(1, contentModel.timestamp);
                break;
        }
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
        // Written as 1 or 0, matching how the insert adapter stores isSelected.
        final int tmp = value.selected ? 1 : 0;
        stmt.bindLong(3, tmp);
        // A null sortOrder becomes NULL in appIcon instead of being unboxed.
        if (value.sortOrder == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.sortOrder);
        }

        // updatedAt is bound to both SET id and WHERE id, so the row whose id equals updatedAt is
        // rewritten and keeps that id.
        stmt.bindLong(5, value.updatedAt);

        stmt.bindLong(6, value.updatedAt);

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

        final int tmp = value.allowed ? 1 : 0;
        stmt.bindLong(3, tmp);

        final int tmp2 = value.blocked ? 1 : 0;
        stmt.bindLong(4, tmp2);

        // lastChecked serves as both the new id and the id to match, as in bindApps.
        stmt.bindLong(5, value.lastChecked);

        stmt.bindLong(6, value.lastChecked);


    }

}
