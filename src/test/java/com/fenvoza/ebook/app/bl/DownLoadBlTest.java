/*
 * Checks DownLoadBl's download records under Robolectric. A saved book shows as downloading for
 * its own user only, then moves through unzipping to downloaded. Reading depends on the saved end
 * date, and a failing statement in a Transaction rolls back the whole batch.
 */
package com.fenvoza.ebook.app.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.data.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * DownLoadBl's rules on the app's real SQLite database (opened by AppContext).
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadBlTest {
    private static final String URL = "http://127.0.0.1:8099/zbooklib/download/101.zip";

    /**
     * Saves a record with fixed book details and status DownLoading, varying only the id, user,
     * URL and end date.
     */
    private static void save(String bookId, String user, String url, String enddate) {
        DownLoadBl.replaceEbookData(bookId, user, url, "标准一", "GB 1-2000", "2016-01-01 00:00:00",
                "2016-07-01 00:00:00", "", "1", DownLoadBl.DownLoading, enddate);
    }

    @Test
    public void savedBookIsDownloadingForItsUserOnlyThenMovesToDownloaded() {
        save("101", "alice", URL, "2099-01-01 00:00:00");

        DataTable downloading = DownLoadBl.initDownloadingData("alice");
        assertEquals(1, downloading.getRowCount());
        assertEquals("101", downloading.get(0).getString("id"));
        assertEquals(URL, downloading.get(0).getString("url"));
        assertEquals(0, DownLoadBl.initDownloadingData("bob").getRowCount());
        assertTrue(DownLoadBl.isDownload("alice", "101"));
        assertFalse(DownLoadBl.isDownload("bob", "101"));

        // changeToUnziping and changeToDownLoaded find the record by user and URL; while it is
        // unzipping, the record appears in neither list.
        assertTrue(DownLoadBl.changeToUnziping("alice", URL));
        assertEquals(0, DownLoadBl.initDownloadingData("alice").getRowCount());
        assertEquals(0, DownLoadBl.initDownloadedData("alice").getRowCount());

        assertTrue(DownLoadBl.changeToDownLoaded("alice", URL));
        DataTable downloaded = DownLoadBl.initDownloadedData("alice");
        assertEquals(1, downloaded.getRowCount());
        assertEquals(DownLoadBl.DownLoaded, downloaded.get(0).getString("downloadstatus"));
    }

    @Test
    public void readingIsAllowedOnlyBeforeTheEndDate() {
        // One end date is long past and the other far in the future, so the outcome does not hinge
        // on today's date.
        save("201", "alice", "http://127.0.0.1:8099/zbooklib/download/201.zip", "2001-01-01 00:00:00");
        save("202", "alice", "http://127.0.0.1:8099/zbooklib/download/202.zip", "2099-01-01 00:00:00");

        assertFalse(DownLoadBl.getReadingCheck("alice", "201"));
        assertTrue(DownLoadBl.getReadingCheck("alice", "202"));
        // Another user, or an empty user name, gets false even for the unexpired book.
        assertFalse(DownLoadBl.getReadingCheck("bob", "202"));
        assertFalse(DownLoadBl.getReadingCheck("", "202"));
    }

    @Test
    public void aTransactionWithAFailingStatementKeepsNothing() {
        Transaction transaction = new Transaction();
        transaction.add(new QueryBuilder("insert into ebooks_download(id,username,downloadstatus,deletestatus) values(?,?,?,?)",
                "301", "alice", DownLoadBl.DownLoading, "N"));
        // The first insert is valid, but this one names a table that does not exist, so commit
        // fails.
        transaction.add(new QueryBuilder("insert into no_such_table(id) values(?)", "1"));

        assertFalse(transaction.commit());
        // The valid row was rolled back with the rest of the batch, so alice's book 301 is not
        // recorded.
        assertFalse(DownLoadBl.isDownload("alice", "301"));
    }
}
