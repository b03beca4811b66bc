// Stand-in for ActiveAndroid's Model (com.activeandroid), written for this app: a stored row with its "Id".
// Columns map as: numbers and Date (milliseconds) to INTEGER/REAL, boolean to 0/1, Model fields to the row Id they
// point at, String as text, anything else (arrays, SeasonTicket, sets...) as Gson JSON text.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public abstract class Model {

    private static final Gson GSON = new Gson();

    /** Transient, so Gson neither reads nor writes it. */
    private transient Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts a new row, or updates the row with this Id; a row that is gone is inserted again. */
    public final void save() {
        SQLiteDatabase db = ActiveAndroid.db(getClass());
        String table = ActiveAndroid.table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : ActiveAndroid.columns(getClass())) {
                String name = f.getAnnotation(Column.class).name();
                Object v = toSql(f.get(this));
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Long) {
                    values.put(name, (Long) v);
                } else if (v instanceof Double) {
                    values.put(name, (Double) v);
                } else {
                    values.put(name, (String) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null || db.update(table, values, "Id=?", new String[]{mId.toString()}) == 0) {
            // -1 when the table's ON CONFLICT IGNORE dropped the row: this object then has no row.
            long id = db.insertOrThrow(table, null, values);
            mId = id == -1 ? null : id;
        }
    }

    public final void delete() {
        if (mId != null) {
            ActiveAndroid.db(getClass()).delete(ActiveAndroid.table(getClass()), "Id=?", new String[]{mId.toString()});
        }
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where("Id=?", id).executeSingle();
    }

    /** Rows of type whose column foreignKey points at this row. */
    protected <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        return new Select().from(type).where("\"" + foreignKey + "\"=?", mId).execute();
    }

    /** The value as stored: Long, Double, String or null. */
    public static Object toSql(Object o) {
        if (o == null || o instanceof String || o instanceof Double) {
            return o;
        } else if (o instanceof Boolean) {
            return (Boolean) o ? 1L : 0L;
        } else if (o instanceof Float) {
            return ((Float) o).doubleValue();
        } else if (o instanceof Number) {
            return ((Number) o).longValue();
        } else if (o instanceof Date) {
            return ((Date) o).getTime();
        } else if (o instanceof Model) {
            return ((Model) o).mId;
        }
        return GSON.toJson(o);
    }

    /** Builds a T from the cursor's current row. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor c) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T m = constructor.newInstance();
            ((Model) m).mId = c.getLong(c.getColumnIndexOrThrow("Id"));
            for (Field f : ActiveAndroid.columns(type)) {
                int i = c.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i >= 0 && !c.isNull(i)) {
                    f.set(m, read(f, c, i));
                }
            }
            return m;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object read(Field f, Cursor c, int i) {
        Class<?> t = f.getType();
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getLong(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == String.class) return c.getString(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (Model.class.isAssignableFrom(t)) return load((Class<? extends Model>) t, c.getLong(i));
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }

    /** Rows are equal when they are of the same class and have the same Id. */
    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && o.getClass() == getClass() && mId != null && mId.equals(((Model) o).mId));
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }
}
