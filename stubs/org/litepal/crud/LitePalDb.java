// Part of the LitePal stand-in written for this project: the SQLite storage behind LitePal and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One table per model class, named by the lower-case simple class name, with an "id" INTEGER primary key
 * and one column per non-static, non-transient field (of the class and its superclasses up to
 * LitePalSupport) of type String, int, long, double, float, boolean or their boxes, named as the field.
 * A field named "id" is not a separate column (it receives the primary key on load).
 * Tables are created on first use and missing columns are added. Values always go in as parameters.
 */
public final class LitePalDb {

    public static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context appContext;
    private static Helper helper;
    private static final Set<String> checkedTables = new HashSet<>();

    private LitePalDb() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null && app == appContext) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        appContext = app;
        helper = new Helper(app);
        checkedTables.clear();
    }

    private static SQLiteDatabase db() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The stored fields of the class: non-static, non-transient fields of supported types. */
    static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                String lower = f.getName().toLowerCase(Locale.ROOT);
                if (lower.equals(ID) || !names.add(lower)) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(ID)
                        && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** CREATE TABLE IF NOT EXISTS, then ALTER TABLE ADD COLUMN for each missing column. */
    private static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        if (checkedTables.contains(modelClass.getName())) {
            return;
        }
        List<Field> fields = columnFields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(f.getName()) + ' '
                        + sqlType(f.getType()));
            }
        }
        checkedTables.add(modelClass.getName());
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = db();
        ensureTable(db, modelClass);
        List<T> result = new ArrayList<>();
        List<Field> fields = columnFields(modelClass);
        Field idField = idField(modelClass);
        Cursor cursor = db.query(quote(tableName(modelClass)), null, whereClause(conditions),
                whereArgs(conditions), null, null, quote(ID));
        try {
            while (cursor.moveToNext()) {
                T item = newInstance(modelClass);
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0) {
                        readField(cursor, index, f, item);
                    }
                }
                if (idField != null) {
                    setNumber(idField, item, id);
                }
                if (item instanceof LitePalSupport) {
                    ((LitePalSupport) item).markSaved(id);
                }
                result.add(item);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Updates the rows matching the conditions with the object's values; when none match (or no conditions
     * are given and the object has no row yet) inserts it. Returns the row id the object now stands for,
     * or -1 on failure.
     */
    public static synchronized long saveOrUpdate(Object model, long knownId, String[] conditions) {
        SQLiteDatabase db = db();
        Class<?> modelClass = model.getClass();
        ensureTable(db, modelClass);
        String table = quote(tableName(modelClass));
        ContentValues values = toValues(model);

        String where = whereClause(conditions);
        String[] args = whereArgs(conditions);
        if (where == null && knownId > 0) {
            where = quote(ID) + "=?";
            args = new String[]{String.valueOf(knownId)};
        }
        if (where != null) {
            long firstId = -1;
            Cursor cursor = db.query(table, new String[]{quote(ID)}, where, args, null, null, quote(ID));
            try {
                if (cursor.moveToFirst()) {
                    firstId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
            if (firstId > 0) {
                if (values.size() > 0) {
                    db.update(table, values, where, args);
                }
                return firstId;
            }
        }
        if (values.size() == 0) {
            return db.insert(table, quote(ID), values);
        }
        return db.insert(table, null, values);
    }

    private static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        for (Field f : columnFields(model.getClass())) {
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            String key = quote(f.getName());
            if (v == null) {
                values.putNull(key);
            } else if (v instanceof String) {
                values.put(key, (String) v);
            } else if (v instanceof Integer) {
                values.put(key, (Integer) v);
            } else if (v instanceof Long) {
                values.put(key, (Long) v);
            } else if (v instanceof Boolean) {
                values.put(key, ((Boolean) v) ? 1 : 0);
            } else if (v instanceof Double) {
                values.put(key, (Double) v);
            } else if (v instanceof Float) {
                values.put(key, (Float) v);
            }
        }
        return values;
    }

    private static void readField(Cursor cursor, int index, Field f, Object item) {
        Class<?> t = f.getType();
        boolean isNull = cursor.isNull(index);
        try {
            if (t == String.class) {
                f.set(item, isNull ? null : cursor.getString(index));
            } else if (t == int.class) {
                f.setInt(item, isNull ? 0 : cursor.getInt(index));
            } else if (t == Integer.class) {
                f.set(item, isNull ? null : cursor.getInt(index));
            } else if (t == long.class) {
                f.setLong(item, isNull ? 0L : cursor.getLong(index));
            } else if (t == Long.class) {
                f.set(item, isNull ? null : cursor.getLong(index));
            } else if (t == double.class) {
                f.setDouble(item, isNull ? 0d : cursor.getDouble(index));
            } else if (t == Double.class) {
                f.set(item, isNull ? null : cursor.getDouble(index));
            } else if (t == float.class) {
                f.setFloat(item, isNull ? 0f : cursor.getFloat(index));
            } else if (t == Float.class) {
                f.set(item, isNull ? null : cursor.getFloat(index));
            } else if (t == boolean.class) {
                f.setBoolean(item, !isNull && cursor.getInt(index) != 0);
            } else if (t == Boolean.class) {
                f.set(item, isNull ? null : cursor.getInt(index) != 0);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setNumber(Field f, Object item, long value) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(item, (int) value);
            } else {
                f.set(item, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("LitePal: " + modelClass.getName() + " needs a no-arg constructor", e);
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created on first use of each model class.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
