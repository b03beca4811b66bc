// Stand-in for ActiveAndroid's From (com.activeandroid.query), written for this app: the table part of a Select or
// Delete. Clauses from where/and are joined with AND; their ? arguments are bound as stored values (true -> 1,
// Date -> milliseconds, Model -> its Id); a null argument becomes NULL.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only where/and, orderBy, execute, executeSingle and exists, and writes the SELECT * or
 * DELETE text itself; ActiveAndroid's From also has joins, groupBy, having, limit and offset.
 */
public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();
    private String mOrderBy;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere.append(mWhere.length() == 0 ? " WHERE (" : " AND (");
        int next = 0;
        for (char ch : clause.toCharArray()) {
            if (ch == '?' && next < args.length) {
                Object v = Model.toSql(args[next++]);
                if (v == null) {
                    mWhere.append("NULL");
                    continue;
                }
                mArgs.add(String.valueOf(v));
            }
            mWhere.append(ch);
        }
        mWhere.append(')');
        return this;
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /** Rows of a Select; a Delete removes its rows and returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = db();
        String[] args = mArgs.toArray(new String[0]);
        if (mDelete) {
            db.execSQL("DELETE FROM " + table() + mWhere, args);
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery(select(""), args)) {
            while (c.moveToNext()) {
                rows.add((T) Model.fromCursor(mType, c));
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        try (Cursor c = db().rawQuery(select(" LIMIT 1"), mArgs.toArray(new String[0]))) {
            return c.moveToFirst() ? (T) Model.fromCursor(mType, c) : null;
        }
    }

    public boolean exists() {
        try (Cursor c = db().rawQuery("SELECT EXISTS(" + select("") + ")", mArgs.toArray(new String[0]))) {
            return c.moveToFirst() && c.getInt(0) != 0;
        }
    }

    private String select(String limit) {
        return "SELECT * FROM " + table() + mWhere + (mOrderBy == null ? "" : " ORDER BY " + mOrderBy) + limit;
    }

    private String table() {
        return "\"" + ActiveAndroid.table(mType) + "\"";
    }

    private SQLiteDatabase db() {
        return ActiveAndroid.db(mType);
    }
}
