package unnamed;

import android.media.MediaPlayer;

/**
 * 播放池使用的播放器
 */
public class CustomMediaPlayer extends MediaPlayer {
}
