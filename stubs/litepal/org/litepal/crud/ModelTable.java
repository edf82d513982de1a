// Part of the LitePal stand-in (org.litepal), not a LitePal API: maps a model class to its table by
// reflection. Table = lower-case simple class name; columns = "id" plus every non-static,
// non-transient field of a plain type (String, int, long, short, float, double, boolean, their
// boxes, java.util.Date as milliseconds) declared below LitePalSupport. A field named "id" reads
// the key column. Columns of fields added to a model later are added to its table on first use.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ModelTable {

    /** Model classes whose table is made, per database file. */
    private static final Map<String, Set<Class<?>>> ENSURED = new HashMap<>();

    private ModelTable() {
    }

    /** Creates the table of the model class (or its missing columns) if needed; returns its quoted name. */
    public static synchronized String ensure(SQLiteDatabase db, Class<?> modelClass) {
        String table = quote(modelClass.getSimpleName().toLowerCase(Locale.ROOT));
        Set<Class<?>> ensured = ENSURED.get(db.getPath());
        if (ensured == null) {
            ensured = new HashSet<>();
            ENSURED.put(db.getPath(), ensured);
        }
        if (ensured.contains(modelClass)) {
            return table;
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = info.getColumnIndexOrThrow("name");
            while (info.moveToNext()) {
                existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        // Columns are only ever added here, never dropped or retyped, and no database version is
        // checked, so a field removed from a model or given a new type keeps its old column;
        // LitePal itself reshapes its tables when the version in litepal.xml is raised.
        for (Field field : columns(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + " " + sqlType(field.getType()));
            }
        }
        ensured.add(modelClass);
        return table;
    }

    /** Makes a model object from the cursor's current row. */
    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(model, readValue(cursor, index, field.getType()));
                }
            }
            Field idField = idField(modelClass);
            if (idField != null) {
                idField.set(model, idField.getType() == int.class || idField.getType() == Integer.class ? (Object) (int) id : (Object) id);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + modelClass.getName() + " from its table", e);
        }
    }

    /** The model's field values; without withDefaults, fields at their default (null, 0, false) are left out. */
    static ContentValues values(Object model, boolean withDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (!withDefaults && isDefault(value)) {
                    continue;
                }
                String key = quote(field.getName());
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof String) {
                    values.put(key, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(key, ((Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(key, ((Number) value).doubleValue());
                } else {
                    values.put(key, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static boolean isDefault(Object value) {
        return value == null
                || Boolean.FALSE.equals(value)
                || (value instanceof Number && ((Number) value).doubleValue() == 0);
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        return new Date(cursor.getLong(index));
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return "INTEGER";
    }

    /**
     * Unlike LitePal, which also maps char, byte and byte[] fields and links between models, this
     * stub gives fields of any other type no column, so they are neither saved nor read back.
     */
    private static boolean isPlain(Class<?> type) {
        return type == String.class || type == Date.class
                || type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == float.class || type == Float.class
                || type == double.class || type == Double.class || type == boolean.class || type == Boolean.class;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !isPlain(field.getType()) || "id".equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if ("id".equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (type == int.class || type == Integer.class || type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
