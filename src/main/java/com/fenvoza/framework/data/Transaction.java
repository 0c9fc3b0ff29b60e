package com.fenvoza.framework.data;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Statements queued with add and applied by commit all together, or not at all.
 */
public class Transaction {
    private final List<QueryBuilder> queries = new ArrayList<QueryBuilder>();

    public void add(QueryBuilder qb) {
        queries.add(qb);
    }

    /**
     * True when every statement ran; on the first failure nothing of the batch is kept.
     */
    public boolean commit() {
        // If no database is open, this throws before any transaction begins.
        SQLiteDatabase db = QueryBuilder.db();
        db.beginTransaction();
        try {
            for (QueryBuilder qb : queries) {
                qb.execute(db);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Log.e("Transaction", "commit failed", e);
            return false;
        } finally {
            db.endTransaction();
            // The queue is emptied whether or not the commit succeeded, so the next add starts a
            // new batch.
            queries.clear();
        }
    }
}
