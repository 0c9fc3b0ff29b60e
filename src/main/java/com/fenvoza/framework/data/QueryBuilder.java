/*
 * Wraps one SQL text and its parameter values, run against a single static SQLite database that
 * open sets and db() hands out; db() throws until open has been called. Queries pass their
 * parameters as strings. executeDataTable copies every cursor row into a DataRow, and executeInt
 * reads one number. execute compiles, binds and runs a statement on the database it is given,
 * which lets Transaction run several statements on one database inside its own transaction.
 */
package com.fenvoza.framework.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * One SQL statement with its values bound as parameters, run on the app's SQLite database.
 */
public class QueryBuilder {
    private static SQLiteDatabase database;

    private final String sql;
    private final Object[] params;

    /**
     * Opens (creating if needed) the database that every QueryBuilder and Transaction uses, in
     * place of any opened before.
     */
    public static synchronized void open(Context context, String name) {
        // A second call to open closes the earlier connection first, so only one stays open.
        if (database != null) {
            database.close();
        }
        database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    static SQLiteDatabase db() {
        if (database == null) {
            throw new IllegalStateException("database not opened");
        }
        return database;
    }

    public QueryBuilder(String sql, Object... params) {
        this.sql = sql;
        // A null array, as from passing (Object[]) null, becomes an empty one, so no parameters
        // are bound.
        this.params = params == null ? new Object[0] : params;
    }

    private String[] args() {
        String[] args = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = params[i] == null ? null : params[i].toString();
        }
        return args;
    }

    public DataTable executeDataTable() {
        DataTable dt = new DataTable();
        Cursor cursor = db().rawQuery(sql, args());
        try {
            while (cursor.moveToNext()) {
                DataRow row = new DataRow();
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    // SQL NULL stays null in the row; every other value is read as text.
                    row.put(cursor.getColumnName(c), cursor.isNull(c) ? null : cursor.getString(c));
                }
                dt.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return dt;
    }

    /**
     * The first column of the first row, as for "select count(*) ...".
     */
    public int executeInt() {
        return (int) DatabaseUtils.longForQuery(db(), sql, args());
    }

    public void executeNoQuery() {
        execute(db());
    }

    void execute(SQLiteDatabase db) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                if (params[i] == null) {
                    // SQLite parameters are numbered from 1, so params[0] binds the first ?.
                    statement.bindNull(i + 1);
                } else {
                    statement.bindString(i + 1, params[i].toString());
                }
            }
            statement.execute();
        } finally {
            statement.close();
        }
    }
}
