/*
 * Plays audio files by path through MediaPlayer, keeping prepared players in a static map so later
 * plays can start without preparing again. Preparation is asynchronous: a player enters the map
 * only in its prepared callback, and only when it was prepared without autoplay. play starts a
 * cached player, or otherwise prepares a new one that starts itself once ready.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obraren.tool.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaVoicePlayer {

    private static final Map<String, MediaPlayer> players = new HashMap<>();

    /**
     * 播放
     */
    public static void play(String filePath) {
        if (isPrepared(filePath)) {
            MediaPlayer mediaPlayer = players.get(filePath);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else {
            prepareInternal(filePath, true, true);

        }
    }

    /**
     * 准备资源
     */
    public static void prepare(String filePath, boolean shouldRelease) {
        prepareInternal(filePath, shouldRelease, false);
    }

    /**
     * 检查资源是否准备好
     */
    private static boolean isPrepared(String filePath) {
        return players.containsKey(filePath);
    }

    /**
     * 准备资源
     */
    private static void prepareInternal(String filePath, boolean shouldRelease, boolean autoPlay) {
        if (isPrepared(filePath)) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.log("MediaVideoHelper", "Voice异步文件准备完成");
                    LogUtils.log("MediaVideoHelper", "Voice异步文件时长" + mp.getDuration() / 1000);
                    if (autoPlay) {
                        mp.start();
                    } else {
                        // Autoplayed players are never cached, so each play of an uncached path
                        // prepares a new player. Calling prepare first is what lets repeat plays
                        // reuse one player.
                        players.put(filePath, mediaPlayer);
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    LogUtils.log("MediaVideoHelper", "Voice进度" + percent + "%");
                    LogUtils.log("MediaVideoHelper", "Voice文件长度" + mp.getDuration() / 1000);
                }
            });
            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                // With shouldRelease set, finishing playback drops the cache entry and frees the
                // player, so the next play prepares the file again. Without it, the player stays
                // cached for replay.
                if (shouldRelease) {
                    players.remove(filePath);
                    mediaPlayer.release();
                }
            });
        } catch (IOException e) {
            // When setDataSource fails, the player is freed, nothing is cached and the caller is
            // not told.
            mediaPlayer.release();
        }
    }

}
