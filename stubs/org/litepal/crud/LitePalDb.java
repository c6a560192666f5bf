// Part of the stand-in for the LitePal ORM, written for this project: storage in "litepal.db" and queries.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One table per model class, named as the class, with a column per non-static, non-transient field (its
 * own and inherited) of type String, int, long, double, boolean or their boxes. Values are always bound.
 */
public final class LitePalDb {
    private static SQLiteDatabase db;
    private final String[] conditions;

    public LitePalDb(String[] conditions) { this.conditions = conditions; }

    public static void open(Context context) {
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** The stored rows of the class matching the query, as new saved objects. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, conditions[0], whereArgs(conditions), null, null, null)) {
            while (cursor.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : columns(modelClass)) {
                    int i = cursor.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    if (cursor.isNull(i)) {
                        continue;
                    } else if (t == String.class) {
                        f.set(item, cursor.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(item, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(item, cursor.getLong(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(item, cursor.getDouble(i));
                    } else {
                        f.set(item, cursor.getInt(i) != 0);
                    }
                }
                ((LitePalSupport) item).saved = true;
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /** Updates the rows matching the conditions with the model's values, or inserts it; false on failure. */
    static boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        String table = table(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                // Bound as text: the column type turns numbers back into numbers.
                Object v = f.get(model);
                if (v instanceof Boolean) {
                    v = (Boolean) v ? 1 : 0;
                }
                values.put(f.getName(), v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return conditions.length > 0 && db.update(table, values, conditions[0], whereArgs(conditions)) > 0
                || db.insert(table, null, values) != -1;
    }

    private static String[] whereArgs(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The quoted table name of the class, creating the table when it is missing. */
    private static String table(Class<?> modelClass) {
        List<String> columns = new ArrayList<>();
        for (Field f : columns(modelClass)) {
            columns.add(f.getName() + " " + sqlType(f));
        }
        String table = '"' + modelClass.getSimpleName() + '"';
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + TextUtils.join(", ", columns) + ")");
        return table;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (sqlType(f) != null && (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The column type of a stored field, or null when the field is not stored. */
    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        return t == String.class ? "TEXT" : t == double.class || t == Double.class ? "REAL"
                : Arrays.asList(int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class)
                        .contains(t) ? "INTEGER" : null;
    }
}
