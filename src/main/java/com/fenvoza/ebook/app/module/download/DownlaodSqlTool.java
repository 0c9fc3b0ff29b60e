package com.fenvoza.ebook.app.module.download;

import android.content.Context;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.data.Transaction;

/**
 * Download progress by url (file size and bytes already saved) in the app's database, so that a
 * paused or interrupted download resumes where it stopped.
 */
public class DownlaodSqlTool {
    private static DownlaodSqlTool instance;

    private DownlaodSqlTool() {
    }

    /**
     * The tool, with its table made in the app's database if it is not there yet.
     */
    public static synchronized DownlaodSqlTool getInstance(Context context) {
        if (instance == null) {
            instance = new DownlaodSqlTool();
        }
        run(new QueryBuilder("CREATE TABLE IF NOT EXISTS download_info(url TEXT PRIMARY KEY,file_size INTEGER,complete_size INTEGER)"));
        return instance;
    }

    /**
     * Each statement commits in its own transaction. Callers here ignore the returned result.
     */
    private static boolean run(QueryBuilder qb) {
        Transaction transaction = new Transaction();
        transaction.add(qb);
        return transaction.commit();
    }

    /**
     * {file size, bytes saved} for the url, or null when nothing is saved.
     */
    public int[] getInfo(String url) {
        // url is the primary key, so there is at most one row and only row 0 is read.
        DataTable dt = new QueryBuilder("select file_size,complete_size from download_info where url=?", url).executeDataTable();
        if (dt.getRowCount() == 0) {
            return null;
        }
        // Values come back as strings and are parsed. saveInfo always writes int values.
        return new int[]{Integer.parseInt(dt.get(0).getString("file_size")), Integer.parseInt(dt.get(0).getString("complete_size"))};
    }

    public void saveInfo(String url, int fileSize, int completeSize) {
        // "replace into" overwrites the row with the same url, so saving again updates instead of
        // duplicating.
        run(new QueryBuilder("replace into download_info(url,file_size,complete_size) values(?,?,?)", url, fileSize, completeSize));
    }

    public void delete(String url) {
        run(new QueryBuilder("delete from download_info where url=?", url));
    }

    public void clearAllData() {
        // Removes the progress of every download, not just one url.
        run(new QueryBuilder("delete from download_info"));
    }
}
