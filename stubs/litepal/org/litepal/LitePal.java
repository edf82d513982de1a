// Stand-in for LitePal (org.litepal): a small object store on SQLite. Each model class (a subclass
// of LitePalSupport) is one table named after the class, with an "id" key column and one column
// per plain field (see crud.ModelTable). Only the members the app calls.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.ModelTable;

import java.util.Arrays;

public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static synchronized void initialize(Context appContext) {
        Context app = appContext.getApplicationContext();
        if (app != context && helper != null) {
            helper.close();
            helper = null;
        }
        context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made on first use of each model class
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The first stored row of the model's table (lowest id), or null. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        SQLiteDatabase db = getDatabase();
        String table = ModelTable.ensure(db, modelClass);
        try (Cursor cursor = db.query(table, null, null, null, null, null, "id", "1")) {
            return cursor.moveToFirst() ? ModelTable.read(cursor, modelClass) : null;
        }
    }

    /**
     * Deletes the rows that match conditions (a WHERE clause with ? marks, then its values), or
     * every row when none are given; returns how many were deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        String table = ModelTable.ensure(db, modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        return db.delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
