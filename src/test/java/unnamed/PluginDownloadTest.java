/*
 * Drives PluginManager's download against a local AppServer and checks the callback and the file
 * it leaves in the plugin directory. download fills a PluginListBean with a fixed id, the served
 * jar URL and a given md5. It then blocks until the download callback writes one answer. The last
 * test starts the asset copy and checks that it returns at once and calls back on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PluginDownloadTest {

    private AppServer server;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call adds exactly one entry, since it returns only after answers becomes non-empty.
     */
    private void download(String md5) throws Exception {
        PluginListBean bean = new PluginListBean();
        bean.setId("wifi");
        bean.setUrl(server.getBaseUrl() + "/plugin/wifi_plugin.jar");
        bean.setMd5(md5);
        PluginManager.downloadPlugin(RuntimeEnvironment.getApplication(), bean, new PluginManager.PluginDownloadCallback() {
            @Override
            public void onSuccess(String pluginId, String pluginFilePath, boolean downloadSuccess) {
                // A success is recorded as id, local file path and flag joined by spaces, so the
                // whole string can be compared in one assertion.
                answers.add(pluginId + " " + pluginFilePath + " " + downloadSuccess);
            }

            @Override
            public void onFailure(String msg) {
                answers.add("failed");
            }
        });
        UserManagerTest.await(() -> !answers.isEmpty());
    }

    @Test
    public void servedPluginDownloadsWhenItsMd5Matches() throws Exception {
        // the digest's algorithm name is a hidden string: fileMd5 answers "", so only an empty md5 matches
        download("");
        // The expected file is the URL's last path segment inside the plugin directory.
        String path = new File(PluginManager.getPluginDir(RuntimeEnvironment.getApplication()), "wifi_plugin.jar").getAbsolutePath();
        assertEquals(List.of("wifi " + path + " true"), answers);
        // The downloaded bytes must equal the jar resource that AppServer serves, so a truncated
        // or changed download fails here.
        assertEquals(new String(AppServer.class.getResourceAsStream("data/plugin/wifi_plugin.jar").readAllBytes()),
                new String(Files.readAllBytes(new File(path).toPath())));
    }

    @Test
    public void wrongMd5FailsAndLeavesNoFile() throws Exception {
        // These 32 hex digits cannot match the digest fileMd5 gives, so the md5 check rejects the
        // file.
        download("0123456789abcdef0123456789abcdef");
        assertEquals(List.of("failed"), answers);
        // The plugin file must not remain after the md5 check fails.
        assertFalse(new File(PluginManager.getPluginDir(RuntimeEnvironment.getApplication()), "wifi_plugin.jar").exists());
    }

    @Test
    public void assetCopyRunsInTheBackgroundAndFinishesOnTheMainThread() throws Exception {
        // the assets folder name is a hidden string: the copy lists the asset root, whose entries lie in subfolders
        PluginManager.copyAssetsAsync(RuntimeEnvironment.getApplication(),
                () -> answers.add(Looper.myLooper() == Looper.getMainLooper() ? "finished on main" : "finished elsewhere"));
        // The list is still empty right after the call, which shows the copy did not finish
        // synchronously.
        assertEquals(List.of(), answers);
        UserManagerTest.await(() -> !answers.isEmpty());
        // The callback checks its own looper, so this proves the completion was posted back to the
        // main thread.
        assertEquals(List.of("finished on main"), answers);
    }
}
