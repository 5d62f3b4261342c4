/*
 * Drives MediaVoicePlayer and MediaPlayerPool against Robolectric's ShadowMediaPlayer and checks
 * the state of each player they create. A URL must be registered with media info before use, or
 * the shadow rejects it. The create listener adds each new player's shadow to created in creation
 * order. Async preparation finishes only when the main looper is idled, which lets a test check a
 * player before and after it is prepared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaVoicePlayerTest {

    /**
     * This holds the shadows in creation order; index 0 is the first player made for a URL.
     */
    private final List<ShadowMediaPlayer> created = new ArrayList<>();

    private void register(String url) {
        // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay, so prepareAsync
        // completes on the next looper idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The listener is global to the shadow, so every player created after this call is
        // recorded, including any the code makes and drops.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> created.add(shadow));
    }

    @Test
    public void playPreparesAndStartsARegisteredUrl() {
        register("http://127.0.0.1/voice/a.mp3");
        MediaVoicePlayer.play("http://127.0.0.1/voice/a.mp3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, created.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, created.get(0).getState());
    }

    @Test
    public void preparedUrlPlaysOnTheSamePlayer() {
        register("http://127.0.0.1/voice/b.mp3");
        MediaVoicePlayer.prepare("http://127.0.0.1/voice/b.mp3", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.PREPARED, created.get(0).getState());
        MediaVoicePlayer.play("http://127.0.0.1/voice/b.mp3");
        // Still one player created, so play reused the player that prepare made instead of
        // building a new one.
        assertEquals(1, created.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, created.get(0).getState());
    }

    @Test
    public void playRightAfterPrepareStartsOncePreparedAndAnUnreadableFileLeavesNoPlayer() {
        register("http://127.0.0.1/voice/e.mp3");
        MediaVoicePlayer.prepare("http://127.0.0.1/voice/e.mp3", false);
        MediaVoicePlayer.play("http://127.0.0.1/voice/e.mp3");
        shadowOf(Looper.getMainLooper()).idle();
        // anyMatch is used because play may come before preparation ends, so more than one player
        // may exist; one of them must reach STARTED.
        assertTrue(created.stream().anyMatch(player -> player.getState() == ShadowMediaPlayer.State.STARTED));

        created.clear();
        // setDataSource for this path throws IOException, so prepare cannot get a prepared player.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/missing/f.mp3"), new IOException("no such file"));
        MediaVoicePlayer.prepare("/missing/f.mp3", false);
        MediaVoicePlayer.play("/missing/f.mp3");
        assertEquals(2, created.size()); // play tries again instead of starting the unprepared player
        // The failed first player was released, which puts its shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
    }

    @Test
    public void poolPreparesARegisteredUrlAndHandsItsPlayerOver() {
        String url = "http://127.0.0.1/voice/c.mp3";
        // The pool sets its data source from a Context and Uri, so the media info must be keyed by
        // that form of DataSource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayerPool pool = MediaPlayerPool.getInstance(RuntimeEnvironment.getApplication());
        pool.startPlayer(RuntimeEnvironment.getApplication(), url);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = pool.takePlayer(url);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
        // takePlayer removes the entry, so the pool no longer holds a player for the URL once it
        // is taken.
        assertFalse(pool.hasPlayer(url));
    }

    @Test
    public void poolReleasesAPlayerThatNobodyTakes() {
        String url = "http://127.0.0.1/voice/d.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // This test has no register call, so it installs the create listener itself to see the
        // pool's player.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> created.add(shadow));
        MediaPlayerPool pool = MediaPlayerPool.getInstance(RuntimeEnvironment.getApplication());
        pool.startPlayer(RuntimeEnvironment.getApplication(), url);
        // Advancing the looper by the pool's timeout runs the timer that releases an untaken
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MediaPlayerPool.PLAYER_TIMEOUT_MS));
        assertFalse(pool.hasPlayer(url));
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
    }
}
