/*
 * Keeps prepared MediaPlayer instances keyed by URL and leaves file caching to
 * DownloadTaskManager2. startPlayer sets audio attributes, sets the data source, prepares
 * asynchronously, stores the player and schedules a ReleaseTask on the main thread after
 * PLAYER_TIMEOUT_MS. A caller that wants the player claims it with takePlayer, which removes the
 * entry. The release task then finds nothing and leaves the claimed player alone. getInstance
 * builds the pool on its first call from that call's context.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaPlayerPool {

    /**
     * 5分钟超时
     */
    public static final int PLAYER_TIMEOUT_MS = 300000;
    public static final String CACHE_DIR_NAME = TextCodec.decodeLabel("");

    private static MediaPlayerPool instance;

    private Map<String, MediaPlayer> players;
    private File cacheDir;

    private MediaPlayerPool(Context context) {
        String cacheRoot = context.getCacheDir().getAbsolutePath();
        // The cache subfolder is created once, under the app cache directory, and mkdirs also
        // creates any missing parents.
        cacheDir = new File(cacheRoot, TextCodec.decodeLabel(""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        players = new HashMap<>();
    }

    public static MediaPlayerPool getInstance(Context context) {
        // Only the first call's context builds the pool; contexts passed on later calls are
        // ignored.
        if (instance == null) {
            instance = new MediaPlayerPool(context);
        }
        return instance;
    }

    public void pauseAll() {
        LogUtils.logw(null, TextCodec.decodeLabel(""));
        DownloadTaskManager2.pauseActiveTasks();
    }

    public void resumeAll() {
        LogUtils.logw(null, TextCodec.decodeLabel(""));
        DownloadTaskManager2.resumePausedTasks();
    }

    public void startPlayer(Context context, String url) {
        MediaPlayer player = new CustomMediaPlayer();
        // Lollipop and later describe the sound as movie content, while older versions fall back
        // to the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            AudioAttributes attr = builder.build();
            player.setAudioAttributes(attr);
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // If setDataSource throws, the player is neither prepared nor stored, and no release task
        // is scheduled.
        boolean success = true;
        try {
            Uri uri = Uri.parse(url);
            Log.i(null, TextCodec.decodeLabel("") + uri);
            player.setDataSource(context, uri);
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        if (success) {
            player.prepareAsync();
            // A later startPlayer for the same URL overwrites this entry. The first scheduled
            // ReleaseTask then releases whichever player is stored at that moment.
            players.put(url, player);
            ThreadUtils2.postToMainDelayed(new ReleaseTask(url), PLAYER_TIMEOUT_MS);
        }
    }

    public MediaPlayer takePlayer(String url) {
        // Returns and removes the player, or null when the URL has none, so each prepared player
        // can be taken only once.
        if (players.containsKey(url)) {
            return players.remove(url);
        }
        return null;
    }

    public String resolvePath(String url) {
        return DownloadTaskManager2.getLocalPath(url);
    }

    public void removePlayer(String url) {
        players.remove(url);
    }

    public boolean isCached(String url) {
        // Cached means the file at the download path exists and is readable.
        String path = DownloadTaskManager2.getLocalPath(url);
        File file = new File(path);
        return file.exists() && file.canRead();
    }

    public void preload(String url) {
        LogUtils.logi(null, TextCodec.decodeLabel("") + url);
        // The completion callback ignores its result, so preload only starts the download; check
        // isCached afterwards.
        DownloadTaskManager2.startDownload(url, DownloadTaskManager2.buildFileName(url), result -> {

        });
    }

    public boolean hasPlayer(String url) {
        return players.containsKey(url);
    }

    private final class ReleaseTask implements Runnable {
        private final String path;
        public ReleaseTask(String path) {
            this.path = path;
            LogUtils.logi(null, TextCodec.decodeLabel(""));
        }
        @Override
        public void run() {
            LogUtils.logi(null, TextCodec.decodeLabel(""));
            // Taking the player rather than just reading it clears the map entry before release,
            // so hasPlayer reports false afterwards.
            MediaPlayer player = takePlayer(path);
            if (player != null) {
                player.release();
            }
        }
    }

}
