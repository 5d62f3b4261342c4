package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadTest {

    @Test
    public void observersSeeTheDownloadsAndAnInstalledPackageUpdatesItsStatus() {
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        List<List<RewardDownloadData>> lists = new ArrayList<>();
        List<RewardDownloadData> changed = new ArrayList<>();
        DownloadObserver observer = lists::add;
        RewardDataCallback listener = changed::add;
        manager.addObserver(observer);
        manager.addListener(listener);

        RewardDownloadData game = new RewardDownloadData("task-1", "apk", "com.example.game", "Game");
        manager.addDownloadInfo(game);
        manager.addDownloadInfo(new RewardDownloadData("task-2", "apk", "com.example.news", "News"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lists.get(lists.size() - 1).size());

        manager.onPackageInstalled("com.example.game");
        manager.onPackageInstalled("com.example.unknown");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changed.size());
        assertSame(game, changed.get(0));
        assertEquals(1, game.getStatus());

        manager.removeDownloadInfo("task-2");
        manager.removeObserver(observer);
        manager.removeListener(listener);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getDownloadInfos().contains(game));
        assertEquals(1, manager.getDownloadInfos().size());
    }
}
