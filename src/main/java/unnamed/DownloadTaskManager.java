/*
 * Keeps reward download tasks in a process-wide singleton keyed by task id and relays their status
 * changes to listeners, observers, statistics events and toasts. addDownloadInfo registers a task
 * and lazily creates one DownloadHandler per download type; every handler reports back through
 * downloadCallback into updateStatus. onPackageInstalled marks matching tasks as installed, and
 * EventBus foreground events can show a retry dialog for cancelled tasks. Changes to the maps and
 * lists happen under the instance lock, while notifications are posted to the main thread. Status
 * values set here are 0 when finished, -1 when failed, -2 when cancelled and 1 when installed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadTaskManager {

    private static final String logTag = TextCodec.decode("");
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile DownloadTaskManager instance;

    /**
     * Maps task id to data. It is the only store of tasks and is read by the callbacks, the
     * install handler and the dialog logic.
     */
    private Map<String, RewardDownloadData> downloadInfos = new HashMap<>();
    /**
     * One handler per download type, created on first use and then reused.
     */
    private Map<String, DownloadHandler> downloaders = new HashMap<>();
    // 每个包名已展示重试弹窗的次数
    private Map<String, Integer> dialogShowCounts;

    /**
     * Observers receive the whole task list after any addition or removal.
     */
    private List<DownloadObserver> observers = new LinkedList<>();
    /**
     * Listeners receive one task at a time whenever its status changes.
     */
    private List<RewardDataCallback> listeners = new LinkedList<>();

    /**
     * Every handler gets this same callback, so each event is routed only by task id. Progress
     * events are ignored, and failures only change the status.
     */
    private DownloadCallback downloadCallback = new DownloadCallback() {

        @Override
        public void onDownloadFinished(final String taskId) {

            updateStatus(taskId, 0);
            LogUtils.logi(TextCodec.decode(""),
                TextCodec.decode(""));

            // An unknown task id gets neither a status change nor a toast.
            RewardDownloadData data = downloadInfos.get(taskId);
            if (data == null) {
                return;
            }

            LogUtils.logi(TextCodec.decode(""),
                TextCodec.decode(""));
            // The finish toast is posted to the main thread with a 250 ms delay.
            ThreadUtils2.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    AdToast.makeText(SceneAdSdk.getApplication(), TextCodec.decode(""),
                            Toast.LENGTH_LONG).show();
                }
            }, 250L);
        }

        @Override
        public void onDownloadFailed(final String taskId) {
            updateStatus(taskId, -1);
        }

        @Override
        public void onDownloadProgress(String taskId) {
        }

        @Override
        public void onDownloadCancelled(String taskId) {
            updateStatus(taskId, -2);

            RewardDownloadData data = downloadInfos.get(taskId);
            if (data == null) {
                return;
            }

            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    AdToast.makeText(SceneAdSdk.getApplication(),
                            TextCodec.decode(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * The first call runs the constructor, which registers the install receiver and subscribes
     * this instance to EventBus.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    private DownloadTaskManager() {
        dialogShowCounts = new HashMap<>();
        SceneAdSdk.registerInstallReceiver();
        // This subscription is what routes NotifyChangeForegroundEvent to handleChangeForeground.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets the status, posts a listener notification to the main thread, and reports a statistics
     * event tagged with the app name. The instance lock is reentrant, so onPackageInstalled can
     * call this while it already holds the lock.
     */
    private void updateStatus(final String taskId, int status) {
        synchronized (this) {

            final RewardDownloadData downloadData = downloadInfos.get(taskId);
            if (downloadData == null) {
                return;
            }

            downloadData.setStatus(status);
            // The runnable holds the data object itself, not a copy, so listeners see whatever
            // status it has when the runnable runs.
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    notifyDownloadChanged(downloadData);
                }
            });

            reportDownloadStatus(downloadData.getAppName(), status);
        }
    }

    private void notifyDownloadsChanged() {
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                dispatchAllDownloads();
            }
        });
    }

    private void notifyDownloadChanged(final RewardDownloadData data) {
        for (RewardDataCallback listener : listeners) {
            listener.onRewardDataReady(data);
        }
    }

    private void dispatchAllDownloads() {

        // Copying into a new list gives observers a snapshot that is separate from the map's live
        // values view.
        LinkedList<RewardDownloadData> downloads = new LinkedList<>(downloadInfos.values());

        for (DownloadObserver o : observers) {
            o.onDataChanged(downloads);
        }
    }

    /**
     * Picks the event name from the status: -2, 1 and 2 each have their own name, and any other
     * value, such as 0 or -1, gets the default name. For example, status -1 reports the default
     * event together with the tag.
     */
    private void reportDownloadStatus(String tag, int status) {
        Map<String, String> params = new HashMap<>();
        params.put(TextCodec.decode(""), tag);

        String event;
        switch (status) {
            case -2:
                event = TextCodec.decode("");
                break;
            case 1:
                event = TextCodec.decode("");
                break;
            case 2:
                event = TextCodec.decode("");
                break;
            default:
                event = TextCodec.decode("");
                break;
        }
        params.put(TextCodec.decode(""), event);
        StatisticsManager.getInstance(SceneAdSdk.getApplication())
                .reportEvent(TextCodec.decode(""), params);
    }

    public void removeListener(RewardDataCallback listener) {
        if (listener != null) {
            synchronized (this) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Observers are notified even when the task id was not present.
     */
    public void removeDownloadInfo(String taskId) {
        synchronized (this) {
            downloadInfos.remove(taskId);
            notifyDownloadsChanged();
        }
    }

    public void removeObserver(DownloadObserver o) {
        if (o != null) {
            synchronized (this) {
                observers.remove(o);
            }
        }
    }

    /**
     * Reads the task-id keyed map directly, without taking the lock.
     */
    public RewardDownloadData getDownloadInfo(String packageName) {
        return downloadInfos.get(packageName);
    }

    /**
     * Every task whose package name matches gets status 1. The toast appears only if the map also
     * has an entry whose key is the package name itself. For example, task "p" with package "p"
     * gets status 1 and a toast, while task "t1" with package "p" gets only the status change.
     */
    public void onPackageInstalled(String packageName) {
        synchronized (this) {

            for (Map.Entry<String, RewardDownloadData> entry : downloadInfos.entrySet()) {
                RewardDownloadData downloadData = entry.getValue();
                if (downloadData != null &&
                        TextUtils.equals(downloadData.getPackageName(), packageName)) {
                    updateStatus(entry.getKey(), 1);

                    if (downloadInfos.get(packageName) != null) {
                        ThreadUtils2.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                AdToast.makeText(SceneAdSdk.getApplication(), TextCodec.decode(""),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }
        }
    }

    public void addListener(RewardDataCallback listener) {
        if (listener != null) {
            synchronized (this) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    public void addObserver(DownloadObserver o) {
        if (o != null) {
            synchronized (this) {
                if (!observers.contains(o)) {
                    observers.add(o);
                }
            }
        }
    }

    /**
     * If the task id is already present, the stored data object is kept and the new one is
     * dropped, but observers are notified either way. The handler for the download type is created
     * before the task is stored.
     */
    public void addDownloadInfo(RewardDownloadData downloadInfo) {

        if (downloadInfo == null) {
            return;
        }

        synchronized (this) {
            String downloadType = downloadInfo.getDownloadType();
            DownloadHandler downloader = downloaders.get(downloadType);
            if (downloader == null) {
                downloader = DownloadTaskFactory.create(downloadType);
                downloader.setCallback(downloadCallback);
                downloaders.put(downloadType, downloader);
            }

            if (!downloadInfos.containsKey(downloadInfo.getTaskId())) {
                downloadInfos.put(downloadInfo.getTaskId(), downloadInfo);
            }
            notifyDownloadsChanged();
        }
    }

    public void validateDownloadInfo(RewardDownloadData info) {
        if (info == null || TextUtils.isEmpty(info.getTaskId())) {
            return;
        }
    }

    /**
     * Null-safe; removes by the task's id through removeDownloadInfo.
     */
    public void discardDownloadInfo(RewardDownloadData info) {
        if (info != null) {
            removeDownloadInfo(info.getTaskId());
        }
    }

    /**
     * Needs a top activity and shows at most one TaskDialog per call. Which package is chosen
     * first follows the HashMap's iteration order, so it is not defined. The per-package counts
     * stay in dialogShowCounts for the life of the instance.
     */
    private synchronized void showRetryDialog() {

        Activity activity = SceneAdSdk.getTopActivity();
        if (activity == null) {
            return;
        }

        // This method is synchronized, so the live values view cannot be changed while it is
        // iterated by the add and remove methods, which also take the instance lock.
        Collection<RewardDownloadData> datas = getDownloadInfos();
        if (datas == null) {
            return;
        }

        // 根据包名一条一条弹，如果已经展示两次，则忽略该包名的弹窗提示   包名为空的不弹窗
        for (RewardDownloadData data : datas) {

            //存在status==-2的内容则弹窗提示
            if (data.getStatus() == -2 && !TextUtils.isEmpty(data.getPackageName())) {

                Integer count = dialogShowCounts.get(data.getPackageName());
                if (count == null) {
                    count = 0;
                }

                if (count < 2) {
                    TaskDialog taskDialog = new TaskDialog(activity);
                    taskDialog.show();

                    count++;
                    dialogShowCounts.put(data.getPackageName(), count);

                    // Stops after the first dialog, so each foreground event shows at most one
                    // dialog.
                    break;
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Only events whose getWhat() returns 1 lead to a
     * retry dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }

        if (event.getWhat() == 1) {
            showRetryDialog();
        }
    }

    /**
     * Returns the map's live values view, not a copy. The lock covers only fetching the view, so
     * later additions and removals show through it.
     */
    public Collection<RewardDownloadData> getDownloadInfos() {
        synchronized (this) {
            return downloadInfos.values();
        }
    }
}
