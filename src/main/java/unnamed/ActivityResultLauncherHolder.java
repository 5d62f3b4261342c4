/*
 * Lets an object expose the ActivityResultLauncher for Intents that it keeps, so others can launch
 * through it.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * 提供持有的ActivityResultLauncher
 */
public interface ActivityResultLauncherHolder {
    ActivityResultLauncher<Intent> getActivityResultLauncher();
}
