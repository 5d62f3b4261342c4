/*
 * Starts downloads with FileDownloader and keeps each task in memory by its tag, so it can be
 * paused later. Every tag it starts is also added to a string set in private SharedPreferences.
 * cancel and shutdown pause the tasks and drop them from memory, but leave the saved tags in
 * place.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Downloads a page's app files with the served FileDownloader, and remembers which downloads it started.
 */
public class TaskDownloader {

    private static final String PREFS = "task_downloader";
    private static final String KEY_IDS = "task_ids";

    /**
     * Keyed by tag. A second download with the same tag replaces the stored task, and cancel can
     * then reach only the newer one.
     */
    private final Map<String, BaseDownloadTask> running = new HashMap<>();

    /**
     * @param url  what to download
     * @param path where to save it
     * @param tag  the id its statuses go by
     */
    public void download(String url, String path, String tag, FileDownloadSampleListener listener) {
        Context context = AppHelper.getAppContext();
        FileDownloader.setup(context);
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path).setTag(tag).setListener(listener);
        running.put(tag, task);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Copied because the set that getStringSet returns must not be changed in place; an edit
        // to it may not be saved.
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_IDS, new HashSet<>()));
        ids.add(tag);
        // apply writes in the background, and the tag is recorded before the task starts.
        prefs.edit().putStringSet(KEY_IDS, ids).apply();
        task.start();
    }

    public void cancel(String tag) {
        BaseDownloadTask task = running.remove(tag);
        if (task != null) {
            // Cancelling a tag that is not running does nothing.
            task.pause();
        }
    }

    public Set<String> getSavedTaskIds(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(KEY_IDS, new HashSet<>());
    }

    public void shutdown() {
        for (BaseDownloadTask task : running.values()) {
            task.pause();
        }
        running.clear();
    }
}
