// Stand-in for ActiveAndroid (com.activeandroid), written for this app: a small ORM over Android SQLite.
// It opens the app database with foreign keys on and creates each Model's table (with its declared unique,
// unique-group, conflict, not-null, foreign-key and index clauses) the first time the class is used.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActiveAndroid {

    /**
     * Fixed here; ActiveAndroid reads the name from the AA_DB_NAME manifest meta-data.
     */
    private static final String DB_NAME = "sparta.db";
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sCreated = new HashSet<>();
    private static final Map<Class<?>, List<Field>> sColumns = new HashMap<>();

    private ActiveAndroid() {
    }

    /**
     * Calling it again closes and reopens the database and forgets which tables exist;
     * ActiveAndroid logs that it is already initialized and returns.
     */
    public static synchronized void initialize(Context context) {
        if (sDb != null && sDb.isOpen()) {
            sDb.close();
        }
        sCreated.clear();
        sDb = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        sDb.setForeignKeyConstraintsEnabled(true);
    }

    public static void beginTransaction() {
        sDb.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        sDb.setTransactionSuccessful();
    }

    public static void endTransaction() {
        sDb.endTransaction();
    }

    /** The database, with the table of type created if it is not there yet. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        if (sDb == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        // Tables are made one class at a time on first use here, with a model's referenced tables
        // first; ActiveAndroid creates all model tables when it creates the database.
        if (sCreated.add(type)) {
            createTable(type);
        }
        return sDb;
    }

    public static String table(Class<?> type) {
        // A class without @Table throws NullPointerException here; ActiveAndroid falls back to the
        // class's simple name.
        return type.getAnnotation(Table.class).name();
    }

    /** Annotated fields of type and its superclasses, accessible. */
    static synchronized List<Field> columns(Class<?> type) {
        List<Field> fields = sColumns.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Column.class)) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            sColumns.put(type, fields);
        }
        return fields;
    }

    private static void createTable(Class<?> type) {
        String table = table(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        Map<String, StringBuilder> groups = new LinkedHashMap<>();
        Map<String, Column.ConflictAction> groupActions = new HashMap<>();
        List<String> indexes = new ArrayList<>();
        for (Field f : columns(type)) {
            Column c = f.getAnnotation(Column.class);
            Class<?> t = f.getType();
            sql.append(", \"").append(c.name()).append("\" ").append(sqlType(t));
            if (c.notNull()) {
                sql.append(" NOT NULL");
            }
            if (c.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(c.onUniqueConflict());
            }
            if (Model.class.isAssignableFrom(t)) {
                db(t);
                sql.append(" REFERENCES \"").append(table(t)).append("\"(Id) ON DELETE ").append(c.onDelete().sql())
                        .append(" ON UPDATE ").append(c.onUpdate().sql());
            }
            String[] g = c.uniqueGroups();
            Column.ConflictAction[] a = c.onUniqueConflicts();
            for (int i = 0; i < g.length; i++) {
                StringBuilder cols = groups.get(g[i]);
                if (cols == null) {
                    groups.put(g[i], new StringBuilder("\"" + c.name() + "\""));
                } else {
                    cols.append(", \"").append(c.name()).append('"');
                }
                if (a.length > 0) {
                    groupActions.put(g[i], a[Math.min(i, a.length - 1)]);
                }
            }
            if (c.index()) {
                indexes.add(c.name());
            }
        }
        for (Map.Entry<String, StringBuilder> g : groups.entrySet()) {
            Column.ConflictAction action = groupActions.get(g.getKey());
            sql.append(", UNIQUE (").append(g.getValue()).append(") ON CONFLICT ")
                    .append(action == null ? Column.ConflictAction.FAIL : action);
        }
        sDb.execSQL(sql.append(')').toString());
        for (String column : indexes) {
            sDb.execSQL("CREATE INDEX IF NOT EXISTS \"index_" + table + "_" + column + "\" ON \"" + table + "\" (\"" + column + "\")");
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class || t == java.util.Date.class
                || Model.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        return "TEXT";
    }
}
