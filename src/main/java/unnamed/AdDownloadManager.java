/*
 * Manages ad app downloads from start to install. startDownload records the URL in downloadBeans,
 * optionally marking it for notifications. On the first call it also hooks the downloader listener
 * and the broadcast receiver. It then launches an installed app, starts a download, or hands an
 * already-downloaded APK to the installer and InstallReminderManager. Downloader callbacks arrive
 * in downloadListener, which redraws or cancels the per-URL notification; the notification button
 * broadcasts back to actionReceiver to pause or retry. downloadBatch chains queued downloads one
 * at a time through a single finish listener.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.ZhikeAdData;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.AdTracker;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.adcore.utils.common.FileSizeUtils;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告下载管理器，支持智客广告
 *
 */
public class AdDownloadManager {

    /**
     * Holds the application context taken in the constructor, so the singleton never keeps an
     * Activity alive.
     */
    private final Context context;
    /**
     * URLs allowed to show a progress notification; showNotification returns early for any URL not
     * in this set, so downloads started with pendingNotify false never post one. Entries are only
     * added here, never removed.
     */
    private Set<String> pendingNotifyKeys = new HashSet<>();
    /**
     * Download URL to bean, guarded by synchronizing on this map. The first registration of a URL
     * wins: a later addDownload with the same URL keeps the original app name and notify flag.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object.
     */
    private static volatile AdDownloadManager instance;

    private volatile boolean receiverRegistered;
    /**
     * Broadcast action and extra key shared by createPendingIntent and registerReceiver, so the
     * notification button's intent matches the receiver's filter.
     */
    private static final String downloadAction = com.obraren.app.TextCodec.decodeLabel("");
    private static final String extraPackageKey = com.obraren.app.TextCodec.decodeLabel("");

    private AdDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked lazy singleton; only the context passed on the very first call is kept, and
     * later arguments are ignored.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * 添加下载任务
     *
     * @param url          下载链接
     * @param appName      应用名
     * @param packageName  包名
     * @param pendingNotify 是否显示下载通知
     */
    private void addDownload(String url, String appName, String packageName, boolean pendingNotify) {
        // The containsKey check and put are done under one lock, so two concurrent calls for the
        // same URL cannot both create a bean.
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(url)) {
                return;
            }
            downloadBeans.put(url, new ZhikeDownloadBean(url, appName, packageName));
            if (pendingNotify) {
                pendingNotifyKeys.add(url);
            }
        }
        // Runs only for a newly added URL, after the lock is released.
        AdTracker.getInstance().trackPackage(packageName);
    }


    /**
     * 下载监听
     */
    private DownloadListener downloadListener = new DownloadListener() {

        // Removes the progress notification, then passes the APK path derived from the URL to
        // InstallReminderManager. The package event is reported only if that path is an existing
        // regular file. A URL with no bean gets only the cancel.
        @Override
        public void onDownloadComplete(String url) {
            cancelNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                onDownloadEvent(com.obraren.app.TextCodec.decodeLabel(""), bean.getPackageName());
                // 扫描APK，启动安装流程
                InstallAppData apkData = new InstallAppData();
                apkData.setAdSource(com.obraren.app.TextCodec.decodeLabel(""));
                apkData.setPackageName(bean.getPackageName());
                apkData.setFilePath(ZhikeDownloader.getFilePath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(apkData);
                // APK 文件存在时上报安装事件
                File apkFile = new File(ZhikeDownloader.getFilePath(bean.getDownloadUrl()));
                if (context != null && apkFile.exists() && apkFile.isFile()) {
                    onPackageEvent(com.obraren.app.TextCodec.decodeLabel(""), bean.getPackageName());
                }
            }
        }

        // Keeps the notification and redraws it; showNotification switches to its failure labels
        // when the downloader status is -2.
        @Override
        public void onDownloadFailed(String url) {
            showNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                onDownloadEvent(com.obraren.app.TextCodec.decodeLabel(""), bean.getPackageName());
            }
        }

        // A pause also redraws rather than cancels, so the user can still reach the button and act
        // on the download.
        @Override
        public void onDownloadPaused(String url) {
            showNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                onDownloadEvent(com.obraren.app.TextCodec.decodeLabel(""), bean.getPackageName());
            }
        }

        // Cancelling removes the notification under the same id that showNotification used.
        @Override
        public void onDownloadCancelled(String url) {
            cancelNotification(url);
            ZhikeDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                onDownloadEvent(com.obraren.app.TextCodec.decodeLabel(""), bean.getPackageName());
            }
        }

        @Override
        public void onDownloadProgress(String url, int progress, long downloadSpeed) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(url);
                if (bean == null) {
                    return;
                }
                // Throttles redraws to at most one per second per URL. With lastUpdateTime 10,000,
                // a tick at 10,600 is skipped; a tick at 11,001 redraws and stamps 11,001.
                boolean isOutTime = System.currentTimeMillis() - bean.getLastUpdateTime() > 1000;
                if (isOutTime) {
                    showNotification(url);
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }
    };

    /**
     * 事件上报
     *
     * @param eventName        事件名称
     */
    public void onDownloadEvent(String eventName, String adSource) {

    }

    /**
     * 事件上报
     *
     * @param eventName        事件名称
     */
    public void onPackageEvent(String eventName, String adSource) {

    }

    /**
     * Set once when the manager is created and passed to setWhen for every notification, so the
     * shown time stays fixed across redraws.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Rebuilds the whole RemoteViews on each call and re-posts under the URL's notification id,
     * replacing the previous one. It runs under the downloadBeans lock because both the set and
     * the map are read.
     */
    private void showNotification(String url) {
        synchronized (downloadBeans) {
            if (!pendingNotifyKeys.contains(url)) {
                return;
            }
            ZhikeDownloadBean downloadBean = downloadBeans.get(url);
            if (downloadBean == null) {
                return;
            }
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, com.obraren.app.TextCodec.decodeLabel(""));
                RemoteViews downloadLayout = new RemoteViews(context.getPackageName(),
                        R.layout.sceneadsdk_zhike_download_notification_layout);
                // setAutoCancel is called twice in the chain; the later true is what takes effect.
                builder.setAutoCancel(false).setCustomContentView(downloadLayout)
                        .setWhen(startTime).setOngoing(false).setAutoCancel(true).
                        setChannelId(com.obraren.app.TextCodec.decodeLabel("")).setSmallIcon(android.R.drawable.stat_sys_download);

                downloadLayout.setTextViewText(R.id.download_name, downloadBean.getAppName());
                long totalSize = ZhikeDownloader.getTotalSize(url);
                long downloadSize = ZhikeDownloader.getDownloadedSize(url);
                // Both sizes are formatted with one decimal place, downloaded size first, then
                // total.
                downloadLayout.setTextViewText(R.id.download_size_info,
                        String.format(com.obraren.app.TextCodec.decodeLabel(""),
                                FileSizeUtils.formatSize(downloadSize, 1),
                                FileSizeUtils.formatSize(totalSize, 1)));

                int progress = ZhikeDownloader.getProgress(url);
                // The bar max is 100, so getProgress is treated as a percentage; a value of 37
                // fills about a third of the bar.
                downloadLayout.setProgressBar(R.id.download_notification_progressbar, 100,
                        progress, false);

                int downloadStatus = ZhikeDownloader.getStatus(url);
                String stateText = com.obraren.app.TextCodec.decodeLabel("");
                String buttonText = com.obraren.app.TextCodec.decodeLabel("");
                // Status -2 selects the alternate state and button labels. actionReceiver tests
                // the same -2 value to choose between retrying and pausing, so the label and the
                // button's action stay in step.
                if (downloadStatus == -2) {
                    buttonText = com.obraren.app.TextCodec.decodeLabel("");
                    stateText = com.obraren.app.TextCodec.decodeLabel("");
                }

                downloadLayout.setTextViewText(R.id.download_state, stateText);

                downloadLayout.setTextViewText(R.id.pause_btn, buttonText);
                downloadLayout.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(url));

                Notification notification = builder.build();
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(com.obraren.app.TextCodec.decodeLabel(""));
                // Channels exist only from API 26. Creating a channel whose id already exists does
                // not reset importance the user has changed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(com.obraren.app.TextCodec.decodeLabel(""), com.obraren.app.TextCodec.decodeLabel(""), NotificationManager.IMPORTANCE_LOW);

                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }

                // This id is shared with cancelNotification, so a later cancel removes exactly
                // this notification.
                int notificationId = ZhikeDownloader.getNotificationId(url);
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            } catch (Exception e) {
                // Any failure while building or posting is swallowed, leaving no notification for
                // that redraw.
                e.printStackTrace();
            }

        }
    }

    /**
     * Targets the button broadcast at this app: the category is the package name, which
     * registerReceiver's filter also requires.
     */
    private PendingIntent createPendingIntent(String url) {
        Intent intentClick = new Intent();
        intentClick.putExtra(extraPackageKey, url);
        intentClick.setAction(downloadAction);
        intentClick.addCategory(context.getPackageName());
        // 请求码取通知 id 右移两位
        int notificationId = ZhikeDownloader.getNotificationId(url) >> 2;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notificationId, intentClick, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Guards against null intents or actions before the string comparison below.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            if (action.equals(com.obraren.app.TextCodec.decodeLabel(""))) {
                String url = intent.getStringExtra(com.obraren.app.TextCodec.decodeLabel(""));
                if (!TextUtils.isEmpty(url)) {
                    // A failed download is restarted through startDownloadSilently. Because the
                    // URL is already in downloadBeans, addDownload keeps the original bean and its
                    // notify flag. Any other status is paused and the notification redrawn.
                    boolean isFail = ZhikeDownloader.getStatus(url) == -2;
                    if (isFail) {
                        startDownloadSilently(url, null, null);
                    } else {
                        ZhikeDownloader.getInstance(context).pause(url);
                        showNotification(url);
                    }
                }
            }
        }
    };

    /**
     * Runs its body once, guarded by receiverRegistered. The downloader listener is attached in
     * the same step, so no callbacks reach downloadListener before the first startDownload.
     */
    private void registerReceiver() {
        if (!receiverRegistered) {
            ZhikeDownloader.getInstance(context).addDownloadListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(downloadAction);
            intentFilter.addCategory(context.getPackageName());
            context.registerReceiver(actionReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Any exception while cancelling is swallowed and the notification may stay posted.
     */
    private void cancelNotification(String url) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(com.obraren.app.TextCodec.decodeLabel(""));
            int notificationId = ZhikeDownloader.getNotificationId(url);
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告部分事件
     *
     * @param errorInfo 事件信息
     */
    public void reportAdEvent(String errorInfo, ZhikeAdData adBean) {
        // Builds a parameter map from the event text and the ad's package name and sends it with
        // the ad id, position and plan. Every exception is dropped, so reporting never breaks the
        // caller's download flow.
        try {
            Map<String, Object> dataParams = new HashMap<>();
            dataParams.put(com.obraren.app.TextCodec.decodeLabel(""), errorInfo);
            dataParams.put(com.obraren.app.TextCodec.decodeLabel(""), adBean.getPackageName());

            AdEventReporter.getInstance(context).reportErrorEvent(String.valueOf(adBean.getId()), adBean.getPositionId(), adBean.getPlanId(), dataParams);
        } catch (Exception e) {
            // 上报失败，暂不处理
        }
    }

    /**
     * 开始下载，下载前检查是否已经存在相同链接的下载任务
     *
     * @param url      下载地址
     * @param appName  下载应用名称
     * @param packageName 包名
     * @param immediatelyShowNotification 是否显示下载中通知
     */
    public void startDownload(String url, String appName, String packageName, boolean immediatelyShowNotification) {
        LogUtils.logi(null, com.obraren.app.TextCodec.decodeLabel("") + packageName + com.obraren.app.TextCodec.decodeLabel("") + url);
        // 添加到下载队列
        addDownload(url, appName, packageName, immediatelyShowNotification);
        // 注册广播，只注册一次
        registerReceiver();

        // 是否已安装，安装则打开
        if (DeviceUtils.isAppInstalled(context, packageName)) {
            // Already installed: the app is opened and no download starts, even though the URL was
            // still registered above.
            DeviceUtils.launchApp(context, packageName);
            // 启动APP事件
            onDownloadEvent(com.obraren.app.TextCodec.decodeLabel(""), packageName);

        } else {
            // 是否已下载完成，完成则安装
            boolean hasDownloaded = ZhikeDownloader.isDownloaded(url);
            // Not yet downloaded: starts the download and shows a short toast; progress then
            // arrives through downloadListener.
            if (!hasDownloaded) {
                // 开启下载
                ZhikeDownloader.getInstance(context).startDownload(url, appName, false);
                // 提示开始下载
                AdToast.makeText(context, com.obraren.app.TextCodec.decodeLabel(""), Toast.LENGTH_SHORT).show();
            } else {
                // 开始安装
                File apk = new File(ZhikeDownloader.getFilePath(url));
                // Already downloaded: installs the APK from the path the URL maps to, then
                // registers it with InstallReminderManager, as the completion callback does.
                DeviceUtils.installApk(context, apk);
                // 激活安装事件
                onPackageEvent(com.obraren.app.TextCodec.decodeLabel(""), packageName);
                InstallAppData apkData = new InstallAppData();
                apkData.setAdSource(com.obraren.app.TextCodec.decodeLabel(""));
                apkData.setPackageName(packageName);
                apkData.setFilePath(ZhikeDownloader.getFilePath(url));
                InstallReminderManager.getInstance().scan(apkData);
            }
        }
    }

    /**
     * 批量下载，逐个下载，前一个结束后再开始下一个
     * @param downloadList 待下载的广告列表
     * @param maxNum 最多下载的数量
     */
    public void downloadBatch(List<ZhikeAdData> downloadList, final int maxNum) {
        // Picks, in order, up to maxNum ads whose URL is not in downloadBeans, whose app is not
        // installed and whose file is not downloaded. With maxNum 2 and four ads where the second
        // is installed, the first and third are picked. Picked ads are never added to
        // downloadBeans, so they show no notification.
        final List<ZhikeAdData> list = new ArrayList<>();
        StringBuilder allBuilder = new StringBuilder();
        StringBuilder addBuilder = new StringBuilder();
        for (ZhikeAdData adBean : downloadList) {
            allBuilder.append(com.obraren.app.TextCodec.decodeLabel("")).append(adBean.getPackageName()).append(com.obraren.app.TextCodec.decodeLabel(""));
            if (list.size() < maxNum
                    && !downloadBeans.containsKey(adBean.getDownloadUrl())
                    && !DeviceUtils.isAppInstalled(context, adBean.getPackageName())
                    && !ZhikeDownloader.isDownloaded(adBean.getDownloadUrl())) {
                list.add(adBean);
                addBuilder.append(com.obraren.app.TextCodec.decodeLabel("")).append(adBean.getPackageName()).append(com.obraren.app.TextCodec.decodeLabel("")).append(adBean.getDownloadUrl()).append(com.obraren.app.TextCodec.decodeLabel(""));
                continue;
            }
            LogUtils.logw(null, com.obraren.app.TextCodec.decodeLabel("") + adBean.getPackageName());
        }

        LogUtils.logw(null, com.obraren.app.TextCodec.decodeLabel("") + maxNum + com.obraren.app.TextCodec.decodeLabel("") +
                allBuilder.toString());
        // Also reached when maxNum is zero or negative, since nothing can be picked.
        if (list.size() == 0) {
            LogUtils.logw(null, com.obraren.app.TextCodec.decodeLabel(""));
            return;
        }
        LogUtils.logi(null, com.obraren.app.TextCodec.decodeLabel("") + list.size() + com.obraren.app.TextCodec.decodeLabel("") + addBuilder.toString());

        // One listener instance drives the whole chain; index is the position in list of the task
        // that just finished.
        BaseDownloadTask.FinishListener listener = new BaseDownloadTask.FinishListener() {
            // 批量下载中的索引
            private int index = 0;
            @Override
            public void over(BaseDownloadTask task) {
                // Detaches itself from the finished task before passing itself to the next task,
                // so each task reports to it once.
                task.removeFinishListener(this);
                task.setListener(null);
                // A non-null ERROR_TAG marks a failed task; either way a report is sent for the ad
                // at the current index.
                if (task.getTag(ZhikeDownloader.ERROR_TAG) != null) {
                    LogUtils.loge(null, com.obraren.app.TextCodec.decodeLabel("") + index + com.obraren.app.TextCodec.decodeLabel("") + task.getTag() + com.obraren.app.TextCodec.decodeLabel("") + task.getPath());
                    ZhikeAdData bean = list.get(index);
                    reportAdEvent(com.obraren.app.TextCodec.decodeLabel(""), bean);
                } else {
                    LogUtils.logi(null, com.obraren.app.TextCodec.decodeLabel("") + index + com.obraren.app.TextCodec.decodeLabel("") + task.getTag() + com.obraren.app.TextCodec.decodeLabel("") + task.getPath());
                    ZhikeAdData bean = list.get(index);
                    reportAdEvent(com.obraren.app.TextCodec.decodeLabel(""), bean);

                }
                // Advances before starting the next task; when index reaches list.size() the chain
                // ends with a log line.
                ++index;
                if (index < list.size()) {
                    // 还有任务，处理下一个
                    ZhikeAdData nextBean = list.get(index);
                    LogUtils.logi(null, com.obraren.app.TextCodec.decodeLabel("") + index + com.obraren.app.TextCodec.decodeLabel("") + nextBean.getPackageName() + com.obraren.app.TextCodec.decodeLabel("") + nextBean.getDownloadUrl());
                    reportAdEvent(com.obraren.app.TextCodec.decodeLabel(""), nextBean);
                    ZhikeDownloader.getInstance(context).startQueuedDownload(nextBean.getDownloadUrl(), nextBean.getPackageName(), this);
                } else {
                    // 全部任务处理完毕
                    LogUtils.logi(null, com.obraren.app.TextCodec.decodeLabel("") + index + com.obraren.app.TextCodec.decodeLabel(""));
                }
            }
        };

        // Only the first task is started here; each later one is started from over() when its
        // predecessor finishes.
        ZhikeAdData first = list.get(0);
        LogUtils.logi(null, com.obraren.app.TextCodec.decodeLabel("") + first.getPackageName() + com.obraren.app.TextCodec.decodeLabel("") + first.getDownloadUrl());
        ZhikeDownloader.getInstance(context).startQueuedDownload(first.getDownloadUrl(), first.getPackageName(), listener);
    }

    /**
     * 静默下载，不显示下载通知
     *
     * @param url 下载地址
     * @param packageName 包名
     * @param appName 应用名
     */
    public void startDownloadSilently(String url, String packageName, String appName) {
        // Takes packageName before appName but passes them to startDownload in its own order, with
        // notifications off.
        startDownload(url, appName, packageName, false);
    }

    /**
     * 安装包名的延迟跟踪
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();
    /**
     * Reports a package event and returns true when a plan was stored for the package. The entry
     * is not removed, so later calls return true and report again.
     */
    public boolean consumeAdPlan(String packageName) {
        AdPlanDto adPlan = adPlans.get(packageName);
        if (adPlan != null) {
            // 上报激活事件
            onPackageEvent(com.obraren.app.TextCodec.decodeLabel(""), packageName);
            return true;
        }
        return false;
    }
    /**
     * Replaces any plan already stored for the same package name.
     */
    public void putAdPlan(String packageName, AdPlanDto adPlan) {
        adPlans.put(packageName, adPlan);
    }

}
