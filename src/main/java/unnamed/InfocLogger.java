/*
 * Writes diagnostic text to Logcat under tag "infoc_log" and reports errors as InfocRecords
 * through the InfocReporter singleton. Every method checks the static enabled flag; reportError
 * also checks the switch state and a static cap, and logException feeds a printed stack trace into
 * it.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Log;

import com.cm.base.infoc.base.InfocReporter;
import com.cm.base.infoc.model.InfocRecord;
import com.cm.base.infoc.model.SwitchState;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class InfocLogger {
    
    public static boolean enabled;
    
    private static int reportCount = 0;
    

    
    public static void errorWithIds(String text) {
        if (enabled) {
            Log.e("infoc_log",
                    text + "   PID:" + android.os.Process.myPid() + " TID:" + android.os.Process.myTid());
        }
    }
    
    public static void debug(String text) {
        if (enabled) {
            Log.d("infoc_log", text);
        }
    }

    public static void errorOrThrow(String text) {
        if (enabled) {
            // In strict mode an error stops execution with a RuntimeException instead of being
            // logged.
            if(InfocStatus.isStrictMode()) {
                throw new RuntimeException(text);
            } else {
                Log.e("infoc_log", text);
            }
        }
    }
    
    public static void logException(Exception e) {
        
        StringWriter errors = new StringWriter();
        PrintWriter pr = new PrintWriter(errors);
        Throwable cause = e.fillInStackTrace();
        cause.printStackTrace(pr);
        reportError(errors.toString());
    }
    
    public static void reportError(String errorText) {
        // Unlike the other methods, a disabled logger still writes the error to Logcat, but never
        // reports it.
        if (!enabled) {
            Log.e("infoc_log", errorText);
            return;
        }
        
        if (InfocStatus.getSwitchState() == SwitchState.CLOSED) {
            return;
        }
        
        // At most eleven error reports are sent per process.
        if (reportCount > 10) {
            return;
        }
        
        ContentValues infoc = new ContentValues();
        
        infoc.put("err_code", 0);
        infoc.put("msg", errorText);
        
        InfocRecord builder = new InfocRecord();
        builder.type = 6;
        builder.code = "85";
        builder.values = infoc;
        InfocReporter.getInstance().report(builder);
        // Incremented only after a report is handed off, so dropped calls don't use up the cap.
        reportCount++;
    }
}
