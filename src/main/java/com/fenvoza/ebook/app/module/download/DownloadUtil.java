/*
 * Queues book downloads on a two-thread pool and reports each stage to one listener on the main
 * thread. start puts a Task into tasks, keyed by url, and hands it to the executor; pause and
 * delete take it out again and set its stopped flag, which the running Task checks after each
 * chunk. A Task holds a per-url lock while it works. It checks free space, downloads into the
 * md5-named archive while saving progress rows through DownlaodSqlTool, then unpacks into the
 * md5-named book folder. Finally it deletes the archive and its progress row and moves the book's
 * state through DownLoadBl. Any IOException ends the task with downloadException.
 */
package com.fenvoza.ebook.app.module.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvoza.ebook.app.AppContext;
import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.Constant;
import com.fenvoza.ebook.app.bl.DownLoadBl;
import com.fenvoza.ebook.app.model.api.ApiClient;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the book downloads, two at a time: each archive is saved under the download folder,
 * unpacked into the book's md5-named folder, and its row moved from DownLoading through UnZiping
 * to DownLoaded. What happens is told to the listener on the main thread.
 */
public class DownloadUtil {
    /**
     * 200 MiB (209,715,200 bytes) must be free in the download folder before a task begins.
     */
    private static final long MIN_FREE_SPACE = 200L * 1024 * 1024;
    /**
     * Progress is saved and reported once per 65,536 bytes, which is every eight full 8,192-byte
     * reads, and again when the end is reached.
     */
    private static final int PROGRESS_STEP = 64 * 1024;
    private static DownloadUtil instance;

    /**
     * Two downloads run at once; later tasks wait in the executor queue, with downloadWaitting
     * already posted for them.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Holds the urls that are queued or running; start, isRunning, pause and delete all go by
     * membership in this map.
     */
    private final ConcurrentHashMap<String, Task> tasks = new ConcurrentHashMap<String, Task>();
    /**
     * Holds one monitor per url, kept for the life of the instance. A task restarted after a pause
     * therefore waits until the stopped task stops writing the same archive.
     */
    private final Map<String, Object> locks = new ConcurrentHashMap<String, Object>();
    private OnDownloadListener listener;

    public interface OnDownloadListener {
        void downloadStart(String url, int fileSize);

        void downloadProgress(String url, int downloadedSize, int length);

        void downloadEnd(String url);

        void downloadPaused(String url);

        void downloadWaitting(String url);

        void downloadException(List<String> list);

        void notEnoughStorage(String url);
    }

    private DownloadUtil() {
    }

    /**
     * The context is not used; every caller shares one instance.
     */
    public static synchronized DownloadUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    private static DownlaodSqlTool progress() {
        return DownlaodSqlTool.getInstance(AppContext.getInstance());
    }

    /**
     * Stores the book as downloading for the user, with its offline-reading end date, and starts
     * its archive with the app's download engine.
     */
    public static void startBook(Context context, String bookID, String username, String title, String bookcode,
                                 String publishtime, String implementtime, String scraptime, String status, String enddate) {
        // For book id 42 the url ends in "download/42.zip", and that last segment names both the
        // archive and the book folder.
        String url = ApiClient.BASE_URL + "zbooklib/download/" + bookID + ".zip";
        DownLoadBl.replaceEbookData(bookID, username, url, title, bookcode, publishtime, implementtime, scraptime,
                status, DownLoadBl.DownLoading, enddate);
        // The application holder gets the shared instance the first time a book is started.
        if (AppContext.getInstance().downloadUtil == null) {
            AppContext.getInstance().downloadUtil = getInstance(context);
        }
        AppContext.getInstance().downloadUtil.start(url);
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public void prepareAllStart(List<String> urls) {
        for (String url : urls) {
            start(url);
        }
    }

    public void pauseAll(List<String> urls) {
        for (String url : urls) {
            pause(url);
        }
    }

    /**
     * Queues the url unless it is queued or running already.
     */
    public void start(final String url) {
        // A second start while the url is queued or running does nothing.
        if (tasks.containsKey(url)) {
            return;
        }
        Task task = new Task(url);
        // The task is put into the map before it is handed to the executor, so a repeated start
        // that comes before the task runs is already ignored.
        tasks.put(url, task);
        post(new Runnable() {
            @Override
            public void run() {
                listener.downloadWaitting(url);
            }
        });
        executor.execute(task);
    }

    public void pause(final String url) {
        // Removing the task first lets a later start queue a fresh task right away; the old task
        // sees stopped after its next chunk, saves its position and returns.
        Task task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
        }
        // downloadPaused is posted even when no task was registered for the url.
        post(new Runnable() {
            @Override
            public void run() {
                listener.downloadPaused(url);
            }
        });
    }

    /**
     * Stops the download and forgets its progress; with deleteFile the partial archive goes too.
     */
    public void delete(String url, boolean deleteFile) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
        }
        // The progress row goes in both cases. Without deleteFile the archive stays, and a later
        // download resumes from its length.
        progress().delete(url);
        if (deleteFile) {
            archive(url).delete();
        }
    }

    public boolean isRunning(String url) {
        return tasks.containsKey(url);
    }

    /**
     * Synchronized so that two threads asking for the same new url get the same object.
     */
    private synchronized Object lock(String url) {
        Object lock = locks.get(url);
        if (lock == null) {
            lock = new Object();
            locks.put(url, lock);
        }
        return lock;
    }

    private static File folder() {
        return new File(Constant.APP_DATA_PATH, "download");
    }

    /**
     * The name is the md5 of the last path segment, for example of "42.zip", giving 32 hex digits.
     */
    private static String name(String url) {
        String[] ss = url.split("/");
        return DownloadHttpTool.md5(ss[ss.length - 1]);
    }

    private static File archive(String url) {
        return new File(folder(), name(url) + ".zip");
    }

    /**
     * The listener is read when the runnable runs on the main thread, so calls are dropped while
     * no listener is set.
     */
    private void post(final Runnable call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    call.run();
                }
            }
        });
    }

    private class Task implements Runnable {
        final String url;
        /**
         * Volatile because pause and delete set it from the caller's thread while the worker
         * thread reads it.
         */
        volatile boolean stopped;
        /**
         * The size from Progress.start, used to spot the last chunk.
         */
        int fileSize;
        /**
         * Bytes written since the last save and report.
         */
        int unreported;

        Task(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // Holding the url's lock for the whole fetch keeps two tasks for the same url from
            // writing one archive at the same time.
            synchronized (lock(url)) {
                fetch();
            }
        }

        private void fetch() {
            // A task paused while it waited in the queue ends here without touching the network.
            if (stopped) {
                return;
            }
            File folder = folder();
            folder.mkdirs();
            if (folder.getUsableSpace() < MIN_FREE_SPACE) {
                // The two-argument remove only drops the entry while it still maps to this task,
                // so a newer task for the same url keeps its place.
                tasks.remove(url, this);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.notEnoughStorage(url);
                    }
                });
                return;
            }
            final File zip = archive(url);
            try {
                boolean whole = DownloadHttpTool.download(url, zip, new DownloadHttpTool.Progress() {
                    @Override
                    public void start(final int size) {
                        fileSize = size;
                        // Records the size together with the archive's length on disk at this
                        // moment.
                        progress().saveInfo(url, fileSize, (int) zip.length());
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloadStart(url, size);
                            }
                        });
                    }

                    @Override
                    public boolean saved(final int downloadedSize, int length) {
                        if (stopped) {
                            // The exact position is saved on stop, even between reporting steps.
                            progress().saveInfo(url, fileSize, downloadedSize);
                            return false;
                        }
                        unreported += length;
                        // With 8,192-byte reads, the eighth read brings unreported to 65,536 and
                        // triggers a report. A short last chunk reports whatever is left once
                        // downloadedSize reaches fileSize.
                        if (unreported >= PROGRESS_STEP || downloadedSize >= fileSize) {
                            // The number of bytes since the last report goes to the listener as
                            // length, not the size of this chunk.
                            final int step = unreported;
                            unreported = 0;
                            progress().saveInfo(url, fileSize, downloadedSize);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.downloadProgress(url, downloadedSize, step);
                                }
                            });
                        }
                        return true;
                    }
                });
                // false only comes from a stop, and pause or delete have already removed the task
                // from the map.
                if (!whole) {
                    return;
                }
                String username = Config.getValue(AppContext.getInstance(), "showName");
                // The state goes to UnZiping before the slow unpack and to DownLoaded only after
                // it, so a failed unpack leaves the book short of DownLoaded.
                DownLoadBl.changeToUnziping(username, url);
                File bookDir = new File(folder, name(url));
                // DownLoadBl.deleteDownLoadedFile is given the book folder's path before the
                // folder is made again and filled.
                DownLoadBl.deleteDownLoadedFile(bookDir.getPath());
                bookDir.mkdirs();
                DownloadHttpTool.unzip(zip, bookDir);
                // The archive is deleted only after unzip returns. If unzip throws, the catch
                // reports the failure and the archive stays on disk.
                zip.delete();
                progress().delete(url);
                DownLoadBl.changeToDownLoaded(username, url);
                tasks.remove(url, this);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.downloadEnd(url);
                    }
                });
            } catch (IOException e) {
                // The listener gets a list holding the url followed by a user-facing failure text.
                tasks.remove(url, this);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.downloadException(Arrays.asList(url, "下载失败，请稍后重试"));
                    }
                });
            }
        }
    }
}
