// Stand-in for LitePal's LitePalSupport (org.litepal): base class of the stored models.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;

import java.util.Arrays;

public abstract class LitePalSupport {

    /**
     * Updates the rows that match conditions (a WHERE clause with ? marks, then its values; none
     * given: every row of the table) with the fields that hold a value other than their default,
     * or, when no row matches, inserts this object. The write is made at once; its answer reaches
     * the listener on the main thread.
     */
    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        boolean success;
        try {
            saveOrUpdate(conditions);
            success = true;
        } catch (SQLException e) {
            success = false;
        }
        return new SaveExecutor(success);
    }

    private void saveOrUpdate(String... conditions) {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = ModelTable.ensure(db, getClass());
            String where = conditions == null || conditions.length == 0 ? null : conditions[0];
            String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
            boolean found;
            try (Cursor cursor = db.query(table, new String[]{"id"}, where, args, null, null, null, "1")) {
                found = cursor.moveToFirst();
            }
            if (!found) {
                db.insertOrThrow(table, null, ModelTable.values(this, true));
            } else {
                ContentValues values = ModelTable.values(this, false);
                if (values.size() > 0) {
                    db.update(table, values, where, args);
                }
            }
        }
    }
}
