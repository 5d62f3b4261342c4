/*
 * Covers two layers of ad app downloads. The first test drives DownloadTaskManager alone:
 * observers receive the whole list after changes on the main looper, listeners get only entries
 * whose package is reported installed, and removal affects only the named task. The second serves
 * files from a local HTTP server, binds the download library's service in-process, and checks that
 * AdDownloadManager writes a completed download to the path ZhikeDownloader gives and queues an
 * install reminder. It also checks that a batch skips a URL answering 404 and still downloads the
 * next one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.ZhikeAdData;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadTest {

    @Test
    public void observersSeeTheDownloadsAndAnInstalledPackageUpdatesItsStatus() {
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        List<List<RewardDownloadData>> lists = new ArrayList<>();
        List<RewardDownloadData> changed = new ArrayList<>();
        // Both callbacks are written as method references: the observer collects each list
        // snapshot, the listener each changed entry.
        DownloadObserver observer = lists::add;
        RewardDataCallback listener = changed::add;
        manager.addObserver(observer);
        manager.addListener(listener);

        RewardDownloadData game = new RewardDownloadData("task-1", "apk", "com.example.game", "Game");
        manager.addDownloadInfo(game);
        manager.addDownloadInfo(new RewardDownloadData("task-2", "apk", "com.example.news", "News"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Only the latest snapshot is checked; earlier notifications may carry fewer entries.
        assertEquals(2, lists.get(lists.size() - 1).size());

        manager.onPackageInstalled("com.example.game");
        // A package that no task has changes nothing, so only one listener call follows.
        manager.onPackageInstalled("com.example.unknown");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changed.size());
        assertSame(game, changed.get(0));
        // The listener receives the same object that was added, not a copy, and its status is now
        // 1.
        assertEquals(1, game.getStatus());

        manager.removeDownloadInfo("task-2");
        manager.removeObserver(observer);
        manager.removeListener(listener);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // task-1 remains after task-2 is removed, leaving one entry.
        assertTrue(manager.getDownloadInfos().contains(game));
        assertEquals(1, manager.getDownloadInfos().size());
    }

    @Test
    public void downloadsReachTheirFilesOneAfterAnotherAndAFailedOneIsSkipped() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Any path containing "missing" gets 404 with no body (length -1); every other path
            // gets 3000 zero bytes.
            boolean missing = exchange.getRequestURI().getPath().contains("missing");
            byte[] body = new byte[missing ? 0 : 3000];
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
            // Closing the response body ends the exchange, so the client sees the download
            // complete.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The host binds the download service; Robolectric hands the service's binder to the binding.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Creating the service here and registering its onBind result lets the bind connect in
        // this process, so downloads can run.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // the download task manager hears each ad download by its url (its task id)
            RewardDownloadData game = new RewardDownloadData(base + "/game.apk", "apk", "com.example.game", "Game");
            // Its path contains "missing", so the server answers 404 for it.
            RewardDownloadData missing = new RewardDownloadData(base + "/missing.apk", "apk", "com.example.missing", "");
            DownloadTaskManager.getInstance().addDownloadInfo(game);
            DownloadTaskManager.getInstance().addDownloadInfo(missing);
            // Set to -3 before the download, so the later check for 0 shows the manager changed
            // this entry.
            game.setStatus(-3);
            AdDownloadManager manager = AdDownloadManager.getInstance(app);
            // The URL doubles as the task id that DownloadTaskManager knows the game entry by.
            manager.startDownload(base + "/game.apk", "Game", "com.example.game", false);
            awaitFile(ZhikeDownloader.getFilePath(base + "/game.apk"), 3000);
            // Up to 40 rounds of 50 ms of looper time plus real sleep, stopping once an install
            // reminder is pending.
            for (int i = 0; i < 40 && InstallReminderManager.getInstance().getPending().isEmpty(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            assertEquals("com.example.game", InstallReminderManager.getInstance().getPending().get(0).getPackageName());

            // The 404 item comes first, so the news file arriving shows a failed download does not
            // stop the batch.
            manager.downloadBatch(Arrays.asList(
                    new ZhikeAdData(1, "pos", 7, "com.example.missing", base + "/missing.apk"),
                    new ZhikeAdData(2, "pos", 7, "com.example.news", base + "/news.apk")), 2);
            awaitFile(ZhikeDownloader.getFilePath(base + "/news.apk"), 3000);
            // The failed download leaves no file at its target path.
            assertTrue(!new File(ZhikeDownloader.getFilePath(base + "/missing.apk")).exists());
            // The game entry moved from -3 to 0, and the missing entry went to -1 after its
            // failure.
            assertEquals(0, game.getStatus());
            assertEquals(-1, missing.getStatus());
        } finally {
            server.stop(0);
        }
    }

    private static void awaitFile(String path, long length) throws InterruptedException {
        File file = new File(path);
        // filedownloader writes a temp file and renames it to the path when the download completes.
        for (int i = 0; i < 200 && !(file.isFile() && file.length() == length); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // On a timeout this fails showing the actual size, which File.length gives as 0 when the
        // file is absent.
        assertEquals(length, file.length());
    }
}
