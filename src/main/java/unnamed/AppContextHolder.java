/*
 * Holds one process-wide Context in a mutable public static field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 全局 Context
 */
public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}
