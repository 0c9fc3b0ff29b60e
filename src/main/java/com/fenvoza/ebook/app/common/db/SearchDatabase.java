/*
 * Keeps search keywords in a one-column SQLite table. The writable database is opened in the
 * constructor and held until destroy closes the helper.
 */
package com.fenvoza.ebook.app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: each keyword once, newest first (a repeated keyword is written anew).
 */
public class SearchDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";
    private final SQLiteDatabase db;

    public SearchDatabase(Context context) {
        super(context, "search_history.db", null, 1);
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making the keyword the primary key keeps each keyword unique.
        db.execSQL("CREATE TABLE " + TABLE + "(keyword TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        // replace deletes an existing row with the same keyword and inserts a new one with a new,
        // normally larger rowid, so a repeated search moves to the top.
        db.replace(TABLE, null, values);
    }

    public List<String> queryAll() {
        List<String> list = new ArrayList<String>();
        // Descending rowid puts the most recently written keyword first.
        Cursor cursor = db.query(TABLE, new String[]{"keyword"}, null, null, null, null, "rowid desc");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteAll() {
        db.delete(TABLE, null, null);
    }

    public void destroy() {
        close();
    }
}
