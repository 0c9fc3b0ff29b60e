/*
 * Stores and queries per-user records of downloaded e-books in the ebooks_download table, and
 * manages the matching book folders on disk. A record starts as DownLoading when inserted, and
 * later calls move its downloadstatus to UnZiping or DownLoaded, matched by url. Each book's local
 * folder is derived from the stored url through getDownLoadPath, which most of the file and
 * cleanup methods rely on. The prop1 column holds an end date that the reading checks compare with
 * the current time. The class also creates and fills the ebooks_content and ebooks_directory
 * tables, keyed by username and bookid.
 */
package com.fenvoza.ebook.app.bl;

import android.content.Context;
import android.util.Log;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Constant;
import com.fenvoza.ebook.app.module.download.DownlaodSqlTool;
import com.fenvoza.ebook.app.module.download.DownloadHttpTool;
import com.fenvoza.ebook.app.module.download.DownloadUtil;
import com.fenvoza.ebook.app.module.download.presenter.DownLoadCheckBean;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.DataTableUtil;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.framework.utility.FileUtil;
import com.fenvoza.framework.utility.StringUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static; each database call builds its own QueryBuilder or Transaction, so no
 * state is kept between calls.
 */
public class DownLoadBl {

    /**
     * These three strings are the only values this class writes into the downloadstatus column,
     * and every status filter below compares against them exactly.
     */
    public static final String DownLoading = "DownLoading";
    public static final String DownLoaded = "DownLoaded";
    public static final String UnZiping = "UnZiping";

    /**
     * Safe to call on every start because of IF NOT EXISTS; it must run before any other method
     * here touches ebooks_download.
     */
    public static void creatEbook_download(){
        String sql = "CREATE TABLE IF NOT EXISTS ebooks_download(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,username TEXT,url TEXT,title TEXT,bookcode TEXT,publishtime DATETIME,implementtime DATETIME,scraptime DATETIME,status TEXT,downloadstatus TEXT,addtime DATETIME,deletestatus TEXT,prop1 TEXT,prop2 TEXT,prop3 TEXT,prop4 TEXT,prop5 TEXT,prop6 TEXT)";
        QueryBuilder altQb = new QueryBuilder(sql);
        Transaction altTran = new Transaction();
        altTran.add(altQb);
        altTran.commit();
    }

    /**
     * The book id is used as the primary key, so "replace into" overwrites any earlier row with
     * the same id, even one belonging to another username.
     */
    public static void replaceEbookData(String bookID, String username, String downloadUrl, String title, String bookcode, String publishtime, String implementtime, String scraptime, String status, String downloadstatus, String enddate){
        Log.e("图书下载插入数据","===图书下载插入数据");
        Transaction trans = new Transaction();
        String sql = "replace into ebooks_download(id,username,url,title,bookcode,publishtime,implementtime,scraptime,status,downloadstatus,addtime,deletestatus,prop1) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Whatever is passed as downloadstatus, the row is written as DownLoading with
        // deletestatus "N", the current time as addtime and enddate in prop1; the leftover columns
        // are not bound and take their defaults.
        trans.add( new QueryBuilder(sql, bookID, username, downloadUrl, title, bookcode, publishtime, implementtime, scraptime, status, DownLoading, DateUtil.getCurrentDateTime(), "N", enddate));
        trans.commit();
        // The per-user row count is only logged and does not affect anything.
        String sql1 = "select count(*) from ebooks_download where userName=?";
        int count = new QueryBuilder(sql1,username).executeInt();
        Log.i("count+ebooks_download:","====download count"+count);
    }

    /**
     * Re-arms existing rows in one transaction: each listed book goes back to DownLoading, gets a
     * fresh addtime and takes its new end date into prop1; the result is the commit outcome.
     */
    public static boolean updateData(List<DownLoadCheckBean.BookInfo> bookInfos, String userName){
        String sql = "update ebooks_download set downloadstatus=?,prop1=?,addtime=? where id=? and username=?";
        Transaction transaction = new Transaction();
        for (DownLoadCheckBean.BookInfo bookInfo:bookInfos) {
            // The book id is appended to an empty string so that it binds as text against the id
            // column.
            transaction.add(new QueryBuilder(sql, DownLoading, bookInfo.getEnddate(), DateUtil.getCurrentDateTime(),bookInfo.getBookid()+"",userName));
        }
        if (transaction.commit()) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns true only while the stored end date in prop1 is strictly later than now; empty
     * arguments or no matching row give false.
     */
    public static boolean getReadingCheck(String username, String bookid) {
        boolean flag = false;
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(bookid)) {
            return flag;
        }

        String searchSql = "select prop1 from ebooks_download where username=? and id=?";
        DataTable dt = new QueryBuilder(searchSql,username,bookid).executeDataTable();
        if (dt.getRowCount()>0) {
            // prop1 must use the same "yyyy-MM-dd HH:mm:ss" pattern as the formatted current time,
            // because both strings are parsed with that pattern.
            String checkDate = dt.get(0).getString("prop1");
            //当前时间
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            String nowDate = formatter.format(date);

            // For example, an end date one hour ahead of now returns true, and an end date equal
            // to now returns false.
            boolean isBigger = isDateOneBigger(checkDate,nowDate);

            return isBigger;
        }
        return flag;
    }

    /**
     * 日期对比
     * str1 晚于 str2，返回true
     * 相同或早于 str2，返回false
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal instants match neither branch and leave isBigger false, as the doc comment states.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Same lookup as getReadingCheck, but it returns the days left from getDateCompare, or -1 when
     * the arguments are empty or there is no row.
     */
    public static long getReadingDay(String username, String bookid) {
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(bookid)) {
            return -1;
        }

        long day;
        String searchSql = "select prop1 from ebooks_download where username=? and id=?";
        DataTable dt = new QueryBuilder(searchSql, username, bookid).executeDataTable();
        if (dt.getRowCount()>0) {
            String checkDate = dt.get(0).getString("prop1");
            //当前时间
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            String nowDate = formatter.format(date);

            // Any return of -1 here means either the end date is outside the 1 to 3 day window or
            // the row was missing.
            day = getDateCompare(checkDate,nowDate);

            return day;
        }
        return -1;
    }

    /**
     * 日期对比
     * str1 晚于 str2 且相差 1 到 3 天时，返回相差天数
     * 其他情况返回 -1
     * @param str1
     * @param str2
     * @return
     */
    public static long getDateCompare(String str1, String str2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            // Whole days come from integer division that truncates: a gap of 50 hours is
            // 180,000,000 ms, and dividing by 1000, 60, 60 and 24 gives 2.
            long day = (dt1.getTime() - dt2.getTime()) / 1000 / 60 / 60 / 24;
            // Only gaps of 1, 2 or 3 whole days are reported; a 20-hour gap truncates to 0 and a
            // 4-day gap is 4, so both fall through to -1.
            if (day <= 3 && day >= 1) {
                return day;
            }
        }
        return -1;
    }

    /**
     * Matches on url rather than id, so every row of this user that shares the url moves to
     * DownLoaded together.
     */
    public static boolean changeToDownLoaded(String userName, String url) {
        String sql = "update ebooks_download set downloadstatus=? where url=? and username=?";
        Transaction transaction = new Transaction();
        transaction.add(new QueryBuilder(sql, DownLoaded, url, userName));
        if (transaction.commit()) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same url-based update as changeToDownLoaded, but it sets the UnZiping status.
     */
    public static boolean changeToUnziping(String userName, String url) {
        String sql = "update ebooks_download set downloadstatus=? where url=? and username=?";
        Transaction transaction = new Transaction();
        transaction.add(new QueryBuilder(sql, UnZiping, url, userName));
        if (transaction.commit()) {
            return true;
        }else{
            return false;
        }
    }

    public static DataTable initDownloadingData(String userName) {
        // Soft-deleted rows (deletestatus "Y") are left out, and the newest additions come first.
        String sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? and deletestatus=? order by addtime desc";
        return new QueryBuilder(sql, userName, DownLoading, "N").executeDataTable();
    }

    public static DataTable initDownloadedData(String userName) {
        // This is the list that clearDownLoadedData hides: once their deletestatus becomes "Y",
        // those rows stop showing here.
        String sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? and deletestatus = ? order by addtime desc";
        return new QueryBuilder(sql, userName, DownLoaded, "N").executeDataTable();
    }

    /**
     * Unlike initDownloadedData, this does not filter on deletestatus, so rows hidden by
     * clearDownLoadedData still appear.
     */
    public static DataTable initDownloadedDataForBook(String userName) {
        String sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by addtime desc";
        return new QueryBuilder(sql, userName, DownLoaded).executeDataTable();
    }

    /**
     * Returns rows in every status, soft-deleted ones included.
     */
    public static DataTable initDownloadAllData(String userName){
        String sql = "select ebooks_download.* from ebooks_download where username=? order by addtime desc";
        return new QueryBuilder(sql, userName).executeDataTable();
    }

    /**
     * A soft delete: it only flips deletestatus to "Y" for the user's DownLoaded rows, leaving
     * both the rows and their files in place.
     */
    public static boolean clearDownLoadedData(String userName) {
        String sql = "update ebooks_download set deletestatus=? where username=? and downloadstatus=?";
        Transaction transaction = new Transaction();
        transaction.add(new QueryBuilder(sql, "Y", userName, DownLoaded));
        if (transaction.commit()) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * A hard delete of the user's DownLoaded rows; the book folders on disk are not touched.
     */
    public static boolean removeDownLoadedData(String username) {
        String sql = "delete from ebooks_download where username=? and downloadstatus=?";
        Transaction transaction = new Transaction();
        transaction.add(new QueryBuilder(sql, username, DownLoaded));
        if (transaction.commit()) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * When AppContext has no downloadUtil, it returns false at once and leaves every row in place.
     */
    public static boolean removeDownLoadingData(String username) {
        DownloadUtil downloadUtil = AppContext.getInstance().downloadUtil;
        if (downloadUtil != null) {
            String url = "";
            String searchSql = "select url from ebooks_download where username=? and downloadstatus=?";
            DataTable dt = new QueryBuilder(searchSql,username,DownLoading).executeDataTable();
            // URLs are gathered before the rows are deleted, because once the rows are gone
            // nothing remains to look them up by.
            for (DataRow row:dt) {
                url = row.getString("url");
                downloadUtil.delete(url, true);
            }

            // The result reflects only this delete's commit, not the earlier downloadUtil.delete
            // calls.
            String sql = "delete from ebooks_download where username=? and downloadstatus=?";
            Transaction transaction = new Transaction();
            transaction.add(new QueryBuilder(sql, username, DownLoading));
            if (transaction.commit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides checking, this cleans up as it goes: when <bookid>.txt is missing, the book's folder
     * and its DownLoaded row are removed, so a later isDownload for the same book returns false
     * unless another row remains.
     */
    public static boolean localContentFileIsExist(String username, String bookid) {
        boolean flag = false;
        String path = getDownLoadPath(username, bookid);
        if (path == null) {
            return false;
        }
        // The content file sits directly inside the folder from getDownLoadPath and is named after
        // the book id.
        String txtFilePath = path + "/" + bookid + ".txt";
        File file = new File(txtFilePath);
        if (file.exists()) {
            flag = true;
        }else{
            deleteDownLoadedFile(path);
        }

        // The delete is limited to DownLoaded, so a row that is still DownLoading survives even
        // though its folder may have been removed above.
        if (!flag) {
            String sql = "delete from ebooks_download where username=? and id=? and downloadstatus=?";
            Transaction transaction = new Transaction();
            transaction.add(new QueryBuilder(sql, username, bookid, DownLoaded));
            transaction.commit();
        }
        return flag;
    }

    /**
     * Returns an empty table when the path, the file or the JSON is missing; the elapsed time in
     * milliseconds is printed to standard output.
     */
    public static DataTable getLocalCountData(String username, String bookid) {
        long countBegin = System.currentTimeMillis();

        String path = getDownLoadPath(username, bookid);
        if (path == null) {
            return new DataTable();
        }

        DataTable contentDt = new DataTable();
        String txtFilePath = path + "/" + bookid + ".txt";
        try {
            File bookFile = new File(txtFilePath);
            if (bookFile.exists()) {
                String bookContent = FileUtil.readText(bookFile);
                // The content file must be a JSON object with a "datas" array; each array element
                // becomes one row of the returned table.
                JSONArray jsonArray = new JSONObject(bookContent).getJSONArray("datas");
                contentDt = DataTableUtil.jsonToDataTable(jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long countEnd = System.currentTimeMillis();
        System.out.println("解析书籍内容耗时：" + (countEnd - countBegin));
        return contentDt;
    }

    /**
     * Does the same check-and-clean as localContentFileIsExist, but for the directory.txt file.
     */
    public static boolean localDirectoryIsExist(String username, String bookid){
        String dicFilePath = "";
        String path = getDownLoadPath(username, bookid);
        boolean flag = false;
        if (path == null) {
            return false;
        }
        // java.io.File collapses the repeated separator, so this names the same file that
        // getLocalDirectoryData reads.
        dicFilePath = path + "//directory.txt";

        File file = new File(dicFilePath);
        if (file.exists()) {
            flag = true;
        }else{
            deleteDownLoadedFile(path);
        }
        if (!flag) {
            String sql = "delete from ebooks_download where username=? and id=? and downloadstatus=?";
            Transaction transaction = new Transaction();
            transaction.add(new QueryBuilder(sql, username, bookid, DownLoaded));
            transaction.commit();
        }
        return flag;
    }

    /**
     * Unlike the content file, directory.txt holds a top-level JSON array, which is passed
     * straight to the converter.
     */
    public static DataTable getLocalDirectoryData(String username, String bookid) {
        long dicBegin = System.currentTimeMillis();

        String path = getDownLoadPath(username, bookid);
        if (path == null) {
            return new DataTable();
        }

        DataTable directoryDt = new DataTable();
        String dicFilePath = path + "/directory.txt";
        try {
            File bookDirectoryFile = new File(dicFilePath);
            if (bookDirectoryFile.exists()) {
                String directoryContent = FileUtil.readText(bookDirectoryFile);
                JSONArray datasList = new JSONArray(directoryContent);
                directoryDt = DataTableUtil.jsonToDataTable(datasList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dicEnd = System.currentTimeMillis();
        System.out.println("字典加载耗时：" + (dicEnd - dicBegin));

        return directoryDt;
    }

    /**
     * Returns null when the row is missing or its url is empty; every file method here treats null
     * as "nothing on disk".
     */
    public static String getDownLoadPath(String userName,String bookid) {
        String sql = "select url from ebooks_download where username = ? and id = ?";
        DataTable dt = new QueryBuilder(sql, userName, bookid).executeDataTable();
        String url = "";
        if(dt.getRowCount()>0){
            url = dt.get(0).getString("url");
        }
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        // 以下载地址最后一段的 md5 作为本地目录名
        String[] ss = url.split("/");
        String fileName = DownloadHttpTool.md5(ss[ss.length - 1]);
        // The download root is shared by all users; only the hashed url separates the books, so
        // two users with the same url resolve to the same folder.
        String filePath = Constant.APP_DATA_PATH + "/download/";
        String path = filePath + fileName;
        return path;
    }

    /**
     * 删除本地下载成功的数据
     *
     * @param bookId
     * @return
     */
    public static boolean deleteDownLoadedData(String username, String bookId) {
        // The path must be resolved before the delete, because getDownLoadPath needs the row to
        // still exist.
        String path = getDownLoadPath(username, bookId);
        String sql = "delete from ebooks_download where username=? and id=? and downloadstatus=?";
        Transaction transaction = new Transaction();
        transaction.add(new QueryBuilder(sql, username, bookId, DownLoaded));
        if (transaction.commit()) {
            // Files are removed only after the row delete commits; when the path was null this
            // returns false even though the row is gone.
            return deleteDownLoadedFile(path);
        }
        return false;
    }

    /**
     * 删除文件、文件夹
     *
     * @param path
     * @return
     */
    public static boolean deleteDownLoadedFile(String path) {
        // Handles both a single file and a whole folder, and returns false for an empty path or
        // one that does not exist.
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists() == false) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(path);
        }
        return deleteDirectory(path);
    }

    /**
     * 删除文件夹及其中所有内容
     *
     * @param path
     * @return
     */
    private static boolean deleteDirectory(String path) {
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Deletes depth-first and stops at the first child that fails, which can leave a folder
        // partly emptied.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    return false;
                }
            } else {// 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    return false;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for a directory or a missing path, and otherwise returns the result of
     * File.delete.
     */
    private static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 本地中是否包含id
     *
     * @param bookid
     * @return
     */
    public static boolean isDownload(String userName, String bookid) {
        // Counts rows in any status, including soft-deleted ones, so a record that is still
        // DownLoading already counts as downloaded.
        String sql = "select count(id) from ebooks_download where username=? and id=?";
        int count = new QueryBuilder(sql, userName, bookid).executeInt();
        return count > 0;
    }

    /**
     * 获取下载文件大小
     * @return
     */
    public static String getDownLoadFileSize(String userName) {
        // Totals the on-disk size of every book folder this user has a row for; rows whose url is
        // empty are skipped.
        String sql = "select id from ebooks_download where username=?";
        DataTable dt = new QueryBuilder(sql, userName).executeDataTable();
        long totalSize = 0;
        String id = "";
        String path = "";
        for (DataRow row:dt) {
            id = row.getString("id");
            path = getDownLoadPath(userName, id);
            if (StringUtil.isEmpty(path)) {
                continue ;
            }
            File file = new File(path);
            if (file.exists()) {
                totalSize += getFileSize(file);
            }
        }

        // Each step divides with truncation and moves to the next unit only when the value exceeds
        // 1024: 5,000,000 bytes gives 4882 KB, which is above 1024, so the result is "4MB"; a
        // value of exactly 1024 KB stays "1024KB".
        if (totalSize > 0) {
            totalSize = totalSize / 1024;
            if(totalSize > 1024){
                totalSize = totalSize / 1024;
                if (totalSize > 1024) {
                    totalSize = totalSize / 1024;
                    return totalSize + "GB";
                }else{
                    return totalSize + "MB";
                }
            }else{
                return totalSize + "KB";
            }
        }else{
            return totalSize + "KB";
        }

    }

    /**
     * 计算文件或目录（含子目录）的总大小
     *
     * @param file
     * @return
     */
    private static long getFileSize(File file) {
        // Walks the folder recursively and adds up the length of every regular file; a plain file
        // simply contributes its own length.
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    size += getFileSize(f);
                } else {
                    size += f.length();
                }
            }
        } else {
            size += file.length();
        }
        return size;
    }

    /**
     * 清空电子书下载数据
     * @return
     */
    public static boolean clearAllData(String username, Context context) {
        // Rows are deleted first, and the page data and files are cleared only if that commit
        // succeeds.
        if (StringUtil.isEmpty(username)) {
            return false;
        }

        boolean isSuccess = false;
        String sql = "select id from ebooks_download where username=?";
        DataTable dt = new QueryBuilder(sql, username).executeDataTable();
        // All of the user's rows are deleted in one transaction, each one by its id.
        Transaction transaction = new Transaction();
        String id = "";
        for (DataRow row : dt) {
            id = row.getString("id");
            String deleteSql = "delete from ebooks_download where username=? and id=?";
            transaction.add(new QueryBuilder(deleteSql, username, id));
        }
        if (transaction.commit()) {
            //清除页码数据
            DownlaodSqlTool sqlTool = DownlaodSqlTool.getInstance(context);
            // Clears everything held by the DownlaodSqlTool instance for this context, not only
            // the data of this username.
            sqlTool.clearAllData();
            
            // This removes the whole download root, which holds every user's book folders; the
            // result is true only if the folder existed and was fully deleted.
            String filePath = Constant.APP_DATA_PATH + "/download/";
            File file = new File(filePath);
            if (file.exists()) {
                isSuccess = deleteDownLoadedFile(filePath);
            }
        }
        return isSuccess;
    }

    /**
     * Each source row supplies the "PageNo", "Type" and "Content" columns, and every inserted row
     * gets the same bookId, userName and count.
     */
    public static void insertEBookToLocal(String userName, DataTable datas, String bookId, String count) {
        Transaction trans = new Transaction();
        for(int i=0;i<datas.getRowCount();i++){
            DataRow dr = datas.getDataRow(i);
            String sql = "replace into ebooks_content(pageno,bookid,username,type,content,count) values(?,?,?,?,?,?)";
            QueryBuilder qb = new QueryBuilder(sql,dr.getString("PageNo"),bookId,userName,dr.getString("Type"),dr.getString("Content"),count);
            trans.add(qb);
        }
        trans.commit();
    }

    /**
     * ebooks_content must exist before insertEBookToLocal or selectEbookContent run; IF NOT EXISTS
     * lets this be repeated.
     */
    public static void creatEbook_content(){
        String sql = "CREATE TABLE IF NOT EXISTS ebooks_content(pageno INTEGER NOT NULL,username TEXT,bookid TEXT,type TEXT,content TEXT,count TEXT)";
        QueryBuilder altQb = new QueryBuilder(sql);
        Transaction altTran = new Transaction();
        altTran.add(altQb);
        altTran.commit();
    }

    /**
     * Creates ebooks_directory, which insertDirectoryToLocal and selectEbookDirectory need.
     */
    public static void creatEbook_Directory(){
        String sql = "CREATE TABLE IF NOT EXISTS ebooks_directory(directoryID INTEGER NOT NULL,bookid TEXT,code TEXT,name TEXT,pagenum TEXT,parentid TEXT,level TEXT,username TEXT)";

        QueryBuilder altQb = new QueryBuilder(sql);
        Transaction altTran = new Transaction();
        altTran.add(altQb);
        altTran.commit();
    }

    /**
     * Maps the source columns DirectoryID, PageNum, Code, Name, ParentID and Level onto the table;
     * all rows commit in one transaction, and the row count is logged once per row.
     */
    public static void insertDirectoryToLocal(String userName, DataTable datas, String bookId) {
        Transaction trans = new Transaction();
        for(int i=0;i<datas.getRowCount();i++){
            Log.e("datarow","===datarow count:"+datas.getRowCount());
            DataRow dr = datas.getDataRow(i);
            String sql = "replace into ebooks_directory(directoryID,bookid,pagenum,username,code,name,parentid,level) values(?,?,?,?,?,?,?,?)";
            QueryBuilder qb = new QueryBuilder(sql,dr.getString("DirectoryID"),bookId,dr.getString("PageNum"),userName,dr.getString("Code"),dr.getString("Name"),dr.getString("ParentID"),dr.getString("Level"));
            trans.add(qb);
        }
        trans.commit();
    }

    //删除已下载完成的记录
    public static void ClearDownloadedDatas(String username){
        // Same hard delete as removeDownLoadedData, but run directly with no Transaction and no
        // result returned.
        String sql2 = "delete from ebooks_download where username=? and downloadstatus=?";
        new QueryBuilder(sql2, username,DownLoaded).executeNoQuery();
    }

    public static DataTable selectEbookContent(String username, String bookid) {
        String sql = "select ebooks_content.* from ebooks_content where username=? and bookid=?";
        return new QueryBuilder(sql, username, bookid).executeDataTable();
    }

    public static DataTable selectEbookDirectory(String username, String bookid) {
        String sql = "select ebooks_directory.* from ebooks_directory where username=? and bookid=?";
        return new QueryBuilder(sql, username, bookid).executeDataTable();
    }

    /**
     * Sort keys: 1 bookcode, 2 title, 3 publishtime, 4 implementtime, 5 scraptime; any other value
     * sorts by addtime descending. Only DownLoaded rows are returned, soft-deleted ones included.
     */
    public static DataTable initSortDescDownloadData(String userName, int i) {
        String sql = "";
        switch (i) {
            case 1:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by bookcode desc";
                break;
            case 2:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by title desc";
                break;
            case 3:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by publishtime desc";
                break;
            case 4:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by implementtime desc";
                break;
            case 5:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by scraptime desc";
                break;
            default:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by addtime desc";
                break;
        }
        return new QueryBuilder(sql, userName, DownLoaded).executeDataTable();
    }

    /**
     * Same keys as initSortDescDownloadData but ascending; the fallback for other values still
     * sorts by addtime descending.
     */
    public static DataTable initSortAscDownloadData(String userName, int i) {
        String sql = "";
        switch (i) {
            case 1:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by bookcode asc";
                break;
            case 2:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by title asc";
                break;
            case 3:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by publishtime asc";
                break;
            case 4:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by implementtime asc";
                break;
            case 5:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by scraptime asc";
                break;
            default:
                sql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? order by addtime desc";
                break;
        }
        Log.e("sql","===sql:"+sql);
        return new QueryBuilder(sql, userName, DownLoaded).executeDataTable();
    }

    public static DataTable initSearchDownloadData(String keyWord, String userName) {
        String searchSql = "select ebooks_download.* from ebooks_download where username=? and downloadstatus=? and title like ? order by addtime desc";
        // The keyword is wrapped in % for a substring match, so any % or _ inside it also act as
        // LIKE wildcards.
        return new QueryBuilder(searchSql, userName, DownLoaded, "%"+keyWord+"%").executeDataTable();
    }

    /**
     * bookids is a comma-separated list, parsed by buildInPlaceholders into one bound parameter
     * per id.
     */
    public static DataTable initLocalListData(String username, String bookids) {
        List<Object> params = new ArrayList<Object>();
        // The id parameters must be added before username and status, because their ? marks come
        // first in the SQL.
        String inClause = buildInPlaceholders(bookids, params);
        params.add(username);
        params.add(DownLoaded);
        String searchSql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by addtime desc";
        return new QueryBuilder(searchSql, params.toArray()).executeDataTable();
    }

    /**
     * Combines the id filter of initLocalListData with the sort keys of initSortDescDownloadData,
     * keeping the same parameter order.
     */
    public static DataTable initFilterSortDescDownloadData(String userName, int i, String bookids) {
        List<Object> params = new ArrayList<Object>();
        String inClause = buildInPlaceholders(bookids, params);
        params.add(userName);
        params.add(DownLoaded);
        String sql = "";
        switch (i) {
            case 1:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by bookcode desc";
                break;
            case 2:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by title desc";
                break;
            case 3:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by publishtime desc";
                break;
            case 4:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by implementtime desc";
                break;
            case 5:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by scraptime desc";
                break;
            default:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by addtime desc";
                break;
        }
        return new QueryBuilder(sql, params.toArray()).executeDataTable();
    }

    /**
     * Ascending counterpart of initFilterSortDescDownloadData; the fallback again uses addtime
     * descending.
     */
    public static DataTable initFilterSortAscDownloadData(String userName, int i, String bookids) {
        List<Object> params = new ArrayList<Object>();
        String inClause = buildInPlaceholders(bookids, params);
        params.add(userName);
        params.add(DownLoaded);
        String sql = "";
        switch (i) {
            case 1:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by bookcode asc";
                break;
            case 2:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by title asc";
                break;
            case 3:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by publishtime asc";
                break;
            case 4:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by implementtime asc";
                break;
            case 5:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by scraptime asc";
                break;
            default:
                sql = "select ebooks_download.* from ebooks_download where id in ("+inClause+") and username=? and downloadstatus=? order by addtime desc";
                break;
        }
        Log.e("sql","===sql:"+sql);
        return new QueryBuilder(sql, params.toArray()).executeDataTable();
    }

    /**
     * Turns a comma list into "?,?,…" and appends each id to params in order; a null list yields
     * an empty string. Example: "'12', 34 ,,''" becomes "?,?" with params 12 and 34.
     */
    private static String buildInPlaceholders(String ids, List<Object> params) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (String id : ids.split(",")) {
                String v = id.trim();
                // Strips one pair of surrounding single quotes, so '12' binds as 12; a lone "'" is
                // only one character long and is kept as is.
                if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
                    v = v.substring(1, v.length() - 1).trim();
                }
                // Empty entries, including those left by a quoted empty string, are skipped, so no
                // placeholder is produced for them.
                if (v.length() == 0) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append("?");
                params.add(v);
            }
        }
        return sb.toString();
    }

}
