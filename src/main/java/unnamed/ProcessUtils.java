/*
 * Resolves the current process name once and caches it in ProcessHolder.processName. It asks
 * ActivityManager for the running processes and takes the entry whose pid matches this process. If
 * that list is unavailable, it reads /proc/self/cmdline instead. Once a name is cached, later
 * calls return it with no lookup.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.util.List;

/**
 * 进程工具类
 */
public class ProcessUtils {

	/**
	 * 获取当前进程名称
	 * @return 返回当前进程名称，返回为空则代表没有获取到
	 */
	@Nullable
	public static String getProcessName(Context context) {
		// A null result is never cached, so a failed lookup is tried again on the next call.
		if (ProcessHolder.processName == null) {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			String processName = null;
			List<ActivityManager.RunningAppProcessInfo> appProcessList = null;
			try {
				appProcessList = activityManager.getRunningAppProcesses();
			} catch (Throwable t) {

			}

			if (appProcessList == null) {
				FileInputStream in = null;
				try {
					in = new FileInputStream("/proc/self/cmdline");
					byte[] buffer = new byte[256];
					int len = 0;
					int b;
					// cmdline separates arguments with NUL bytes, so reading stops at the first
					// zero byte or at end of file (-1). Only the process name is kept, capped at
					// 256 bytes.
					while ((b = in.read()) > 0 && len < buffer.length) {
						buffer[len++] = (byte) b;
					}
					if (len > 0) {
						processName = new String(buffer, 0, len, "UTF-8");
					}
				} catch (Throwable t) {

				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (Throwable e) {
						}
					}
				}
				ProcessHolder.processName = processName;
			} else {
				for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
					// If no running entry has this pid, the cache stays null and the method
					// returns null.
					if (appProcess.pid == Process.myPid()) {
						ProcessHolder.processName = appProcess.processName;
					}
				}
			}
		}
		return ProcessHolder.processName;
	}
	
}
