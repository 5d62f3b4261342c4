/*
 * Pre-start checks for FileDownloader tasks. Each check, when it hits, pushes a message snapshot
 * into MessageSnapshotFlow and returns true so the caller can stop starting the task. A false
 * result means nothing was posted. The class also keeps a static application context and declares
 * the callback interfaces a downloader uses for its database, output files, connections and result
 * handling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadPathChecker {

    /**
     * The static context outlives any component, which is why the lint warning is suppressed;
     * callers must set it through setAppContext before reading it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static boolean reportFileExists(int id, String filePath, boolean forceReDownload, boolean isContinue) {
        // A forced re-download skips the existence check entirely, and a null path also yields
        // false.
        if (!forceReDownload) {
            if (filePath != null) {
                final File file = new File(filePath);
                if (file.exists()) {
                    com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                            .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchCanReusedOldFile(id, file, isContinue));
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean reportAlreadyDownloaded(int id, FileDownloadModel model, com.liulishuo.filedownloader.IThreadPoolMonitor checker, boolean isContinue) {
        // When the thread pool reports the model as downloading, a warning snapshot is posted with
        // the model's current and total byte counts.
        if (checker.isDownloading(model)) {
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                    .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchWarn(id, model.getSoFar(), model.getTotal(), isContinue));
            return true;
        }

        return false;
    }

    public static boolean reportPathConflict(int id, long soFarBytes, String oldPath, String currentPath, com.liulishuo.filedownloader.IThreadPoolMonitor checker) {
        if (oldPath != null && currentPath != null) {
            // The lookup excludes this task's own id; a result of 0 means no other running task
            // uses the same temp path.
            final int conflictId = checker.findRunningTaskIdBySameTempPath(oldPath, id);
            if (conflictId != 0) {
                // Posts an exception snapshot naming both paths and the conflicting task id, along
                // with this task's progress.
                com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchException(
                        id, soFarBytes, new PathConflictException(conflictId, oldPath, currentPath)
                ));
                return true;
            }
        }
        return false;
    }

    public static void setAppContext(Context appContext) {
        DownloadPathChecker.appContext = appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * Supplies the download database.
     */
    public interface RequestProvider {
        com.liulishuo.filedownloader.database.FileDownloadDatabase get();
    }

    /**
     * isReady reports whether output can be created; createOutput opens a SeekableFile for the
     * given file.
     */
    public interface FileHandler {
        boolean isReady();

        SeekableFile createOutput(File file) throws IOException;
    }

    /**
     * Opens a connection for a URL.
     */
    public interface StreamOpener {
        com.liulishuo.filedownloader.connection.FileDownloadConnection open(String url) throws IOException;
    }

    /**
     * Returns an int for a path and file name; the first form also takes a task id.
     */
    public interface ResultHandler {
        int handleExisting(int id, String path, String fileName, boolean flag);

        int handle(String path, String fileName, boolean flag);
    }

    /**
     * Returns an int for a task id, path, file name and length.
     */
    public interface ProgressInterceptor {
        int intercept(int id, String path, String fileName, long length);
    }

}
