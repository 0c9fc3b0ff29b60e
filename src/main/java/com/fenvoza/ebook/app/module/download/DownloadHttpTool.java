/*
 * Fetches one book archive over HTTP into a local file, unpacks a finished archive into a folder,
 * and names both with md5. download sends a Range header that starts at the file's current length.
 * When the server answers 206 the partial file is continued, and on a plain 200 it is written
 * again from the start. It reports the total size once through Progress.start and each written
 * chunk through Progress.saved, whose false answer ends the loop. DownloadUtil calls unzip only
 * after download has returned true.
 */
package com.fenvoza.ebook.app.module.download;

import com.fenvoza.ebook.app.model.util.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP download of a book archive, resuming with a Range request from what is already saved,
 * and unpacking of the finished archive.
 */
public class DownloadHttpTool {

    /**
     * Told of the file size once, then of each chunk saved; answers whether to go on.
     */
    interface Progress {
        /**
         * Receives the total size of the file, counting bytes saved in earlier runs; when the
         * server answers 416 this is just the length already on disk.
         */
        void start(int fileSize);

        /**
         * downloadedSize is the running total, including bytes from earlier runs; length is the
         * size of the chunk just written. Returning false stops the download with the partial file
         * kept.
         */
        boolean saved(int downloadedSize, int length);
    }

    private DownloadHttpTool() {
    }

    /**
     * Downloads url into file, appending from its current length; true when the file is whole,
     * false when progress asked to stop.
     */
    static boolean download(String url, File file, Progress progress) throws IOException {
        // This is the resume point: 1,000 bytes already saved gives the header "bytes=1000-", and
        // a missing file has length 0, which asks for the whole body.
        int from = (int) file.length();
        Request request = new Request.Builder().url(url).header("Range", "bytes=" + from + "-").build();
        Response response = HttpUtils.client.newCall(request).execute();
        try {
            // A 416 means the range starts at or past the end, so nothing is left to send; the
            // saved file is taken as whole and its length is reported as the size.
            if (response.code() == 416) {
                progress.start(from);
                return true;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Only a 206 means the server honoured the range. A 200 carries the whole file, so
            // counting restarts at 0 and the file is overwritten rather than appended to.
            boolean append = response.code() == 206;
            int done = append ? from : 0;
            // On a 206 the content length covers only the remaining part: 1,000 bytes saved plus
            // 4,000 sent gives a size of 5,000.
            int fileSize = done + (int) response.body().contentLength();
            progress.start(fileSize);
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The check comes after the write, so every byte read is on disk when a stop
                    // returns false, and the next run resumes from there.
                    if (!progress.saved(done, n)) {
                        return false;
                    }
                }
            } finally {
                out.close();
            }
            return true;
        } finally {
            // Closing the response releases the connection on every path, including the 416 return
            // and thrown errors.
            response.close();
        }
    }

    /**
     * Unpacks the zip archive into dir.
     */
    static void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                // Entry names may carry folders, which are resolved under dir.
                File target = new File(dir, entry.getName());
                String root = dir.getCanonicalPath();
                String path = target.getCanonicalPath();
                // The canonical form resolves ".." segments, so an entry such as "../x" lands
                // outside dir and is rejected. The separator suffix stops a sibling such as
                // "/data/book2" from passing as inside "/data/book".
                if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry may come before, or without,
                // its directory entry.
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies exactly one entry.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * Lowercase hex md5 of the text, naming a book's local folder.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // The signum of 1 keeps the number positive, and "%032x" pads leading zeros, so the
            // result is always 32 hex digits even when the digest starts with a zero byte.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms must provide both MD5 and UTF-8, so this is rethrown unchecked
            // instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
