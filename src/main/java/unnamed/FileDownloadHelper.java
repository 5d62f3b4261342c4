/*
 * Downloads app packages into a local folder and reports each task's state to a
 * FileDownloadListener as status strings. saveTasks stores the task list, works out each task's
 * status from the install-reported ids, the downloader's saved ids and the local file, sends the
 * list as JSON and registers a broadcast receiver once; that receiver calls back onData and
 * onAltData. startDownload forwards error, progress and completion events, and statistics are
 * looked up from the stored list. The context is held weakly; call no download method after
 * release.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadHelper implements ActionReceiverHelper.DataCallback {

    protected WeakReference<Context> contextRef;
    private TaskDownloader downloader;
    private FileDownloadListener listener;
    private List<DownloadTask> tasks;
    private BroadcastReceiver networkReceiver;

    public FileDownloadHelper(Context context, FileDownloadListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.downloader = new TaskDownloader();
    }

    private File getLocalFile(String id) {
        // A file sits under DOWNLOAD_DIR with a name formatted from the given id, so the same id
        // always maps to the same file.
        return new File(IConstants.Path.DOWNLOAD_DIR, String.format(Locale.getDefault(), TextCodec.decodeLabel(""), id));
    }

    private void reportStatistic(String eventId, String packageName, String version) {
        // Nothing is sent unless all three values are non-empty and the context is still alive.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(version)) {
            return;
        }

        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            data.put(TextCodec.decodeLabel(""), packageName);
            data.put(TextCodec.decodeLabel(""), version);
        } catch (JSONException e) {
            // A failed put is only logged; the event is still tracked with whatever fields were
            // set.
            LogUtils.loge(TextCodec.decodeLabel(""), e);
        }
        StatisticsManager.getInstance(context).trackEvent(eventId, data);
    }

    /**
     * Linear, case-insensitive scan of the list from saveTasks returning the first match; null
     * before saveTasks or when no id matches.
     */
    private DownloadTask findTask(String id) {
        if (this.tasks == null) {
            return null;
        }

        DownloadTask task = null;
        for (DownloadTask t : this.tasks) {
            if (t.getId().equalsIgnoreCase(id)) {
                task = t;
                break;
            }
        }

        return task;
    }

    /**
     * Looks the task up so the statistic carries its package name and version; unknown ids send
     * nothing.
     */
    private void reportTaskStatistic(String eventId, String id) {
        DownloadTask task = this.findTask(id);
        if (task == null) {
            return;
        }


        this.reportStatistic(eventId, task.getPackageName(), task.getVersion());
    }

    public void openSettings() {
        Context context = this.contextRef.get();
        Intent setIntent = new Intent(TextCodec.decodeLabel(""));
        // The intent targets this app's own package; if starting it throws, the exception is
        // printed and the call returns.
        setIntent.setData(Uri.fromParts(TextCodec.decodeLabel(""), context.getPackageName(), null));
        try {
            context.startActivity(setIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelDownload(String id) {
        this.downloader.cancel(id);
    }

    public void startDownload(final String id, final String packageName) {
        // The save path is built from packageName, while the downloader is handed id.
        String savePath = this.getLocalFile(packageName).getPath();
        this.downloader.download(id, savePath, packageName, new com.liulishuo.filedownloader.FileDownloadSampleListener() {
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                listener.notifyStatus(TextCodec.decodeLabel(""), task.getTag());
            }
            @Override
            protected void progress(BaseDownloadTask task, int soFar, int total) {
                // Percent is computed in float, e.g. 512 of 2048 bytes gives "25.0".
                listener.notifyStatus(TextCodec.decodeLabel(""), task.getTag(), String.valueOf((float)soFar * 100 / total));
            }
            @Override
            protected void completed(BaseDownloadTask task) {
                // The tag is cast to String and used as the id for both the status and the
                // statistic lookup.
                String id = (String) task.getTag();
                listener.notifyStatus(TextCodec.decodeLabel(""), id);
                reportTaskStatistic(TextCodec.decodeLabel(""), id);
            }
        });

        // Sent right after handing the task to the downloader, using packageName as the lookup
        // key, so it goes out only if a stored task's id matches it ignoring case.
        this.reportTaskStatistic(TextCodec.decodeLabel(""), packageName);
    }

    public void checkFileStatus(String packageName) {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        // Installed or available apps get no status at all.
        if (AppUtils.isAppInstalled(context, packageName) || AppUtils.isAppAvailable(context, packageName)) {
            return;
        }
        // Without the permission the default status is sent whether or not the file exists; with
        // it, the file's presence picks between two statuses.
        String status = TextCodec.decodeLabel("");
        if (ContextCompat.checkSelfPermission(context, TextCodec.decodeLabel("")) == PackageManager.PERMISSION_GRANTED) {
            File file = this.getLocalFile(packageName);
            status = file.exists() && file.isFile() ? TextCodec.decodeLabel("") : TextCodec.decodeLabel("");
        }

        this.listener.notifyStatus(status, packageName);
    }

    public void checkFileExists(String packageName) {
        File file = this.getLocalFile(packageName);
        Context context = this.contextRef.get();

        // A status is sent only when the install call returns false and no regular file exists.
        if (AppUtils.installApk(context, file)) {
            return;
        }

        if (file.exists() && file.isFile()) {
            return;
        }

        this.listener.notifyStatus(TextCodec.decodeLabel(""), packageName);
    }

    @Override
    public void onAltData(String data) {
        Context context = this.contextRef.get();
        // Same check as checkFileStatus without the installed-app test; a lost context also yields
        // the default status.
        String status = TextCodec.decodeLabel("");
        if (context != null && ContextCompat.checkSelfPermission(context, TextCodec.decodeLabel("")) == PackageManager.PERMISSION_GRANTED) {
            File file = this.getLocalFile(data);
            status = file.exists() && file.isFile() ? TextCodec.decodeLabel("") : TextCodec.decodeLabel("");
        }
        this.listener.notifyStatus(status, data);
    }

    public void refreshTasks() {
        // Recomputes statuses for the stored list; does nothing before the first saveTasks.
        if (this.tasks != null) {
            saveTasks(this.tasks);
        }
    }

    public void saveTasks(List<DownloadTask> tasks) {
        Context context = this.contextRef.get();
        Set<String> downloadingTaskIds = this.downloader.getSavedTaskIds(context);
        List<String> installReportedAppIds = AppUtils.getInstallReportedAppIds(context);
        // Stored by reference, so findTask sees later changes made by the caller, and release
        // clears this same list.
        this.tasks = tasks;
        String status;
        JSONArray array = new JSONArray();
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.get(i);
            String id = task.getId();
            // Install-reported ids take their status from the downloader's saved ids; other tasks
            // from whether their local file exists.
            if (installReportedAppIds != null && installReportedAppIds.contains(id)) {
                status = downloadingTaskIds != null && downloadingTaskIds.contains(id)
                        ? TextCodec.decodeLabel("")
                        : TextCodec.decodeLabel("");
                task.setStatus(status);
            } else {
                File file = this.getLocalFile(id);
                status = file.exists() && file.isFile() ? TextCodec.decodeLabel("") : TextCodec.decodeLabel("");
                task.setStatus(status);
            }

            try {
                // Index i keeps the JSON order equal to the list order; a task whose JSON fails is
                // only logged.
                array.put(i, task.toJson());
            } catch (JSONException e) {
                LogUtils.loge(TextCodec.decodeLabel(""), e);
            }
        }

        // Registering only while the field is null keeps repeated saveTasks calls from adding more
        // receivers.
        if (this.networkReceiver == null) {
            this.networkReceiver = ActionReceiverHelper.registerActionReceiver(context, this);
        }

        // The whole list goes out as one JSON array string.
        this.listener.notifyStatus(TextCodec.decodeLabel(""), array.toString());
    }

    @Override
    public void onData(String packageName) {
        // Broadcasts for packages not in the stored list are ignored.
        DownloadTask task = this.findTask(packageName);
        if (task == null) {
            return;
        }
        this.listener.notifyStatus(TextCodec.decodeLabel(""), packageName);
        this.reportStatistic(TextCodec.decodeLabel(""), task.getPackageName(), task.getVersion());
    }

    public void release() {
        // Each resource is cleared at most once, so a second release does nothing more.
        if (this.downloader != null) {
            this.downloader.shutdown();
            this.downloader = null;
        }

        if (this.networkReceiver != null) {
            // The context reference is cleared only on this path, when a receiver was registered.
            if (this.contextRef != null) {
                Context context = this.contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(this.networkReceiver);
                }

                this.contextRef.clear();
                this.contextRef = null;
            }
            this.networkReceiver = null;
        }

        if (this.tasks != null) {
            // clear() empties the list the caller passed to saveTasks, not a copy.
            this.tasks.clear();
            this.tasks = null;
        }

        if (this.listener != null) {
            this.listener = null;
        }
    }

}
