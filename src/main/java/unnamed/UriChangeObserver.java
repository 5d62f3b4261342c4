/*
 * One-shot content observer. When a change arrives for the URI it was built with, it passes its
 * params and a response built from that URI to the callback, then unregisters itself. All
 * instances deliver on one shared background handler thread, which is created on demand and
 * recreated if it has stopped.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.nearme.instant.router.callback.Callback;

import java.util.Map;

public final class UriChangeObserver extends ContentObserver {

    private static final Object threadLock = new Object();
    private static Handler callbackHandler;
    private static HandlerThread callbackThread;
    private Callback callback;
    private Context context;
    private Map<String, Object> params;
    private Uri uri;

    public UriChangeObserver(Context context, Map<String, Object> params, Callback callback, Uri uri) {
        super(obtainHandler());
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.uri = uri;
    }

    /**
     * The lock makes concurrent constructors share one thread. getLooper waits until the started
     * thread has a looper and returns null only if that thread has already quit; in that case the
     * handler is bound to the calling thread's looper.
     */
    private static Handler obtainHandler() {
        synchronized (threadLock) {
            if (callbackThread == null || !callbackThread.isAlive()) {
                callbackThread = new HandlerThread("instant_callback");
                callbackThread.start();
                Looper looper = callbackThread.getLooper();
                if (looper != null) {
                    callbackHandler = new Handler(looper);
                } else {
                    callbackHandler = new Handler();
                }
            }
            return callbackHandler;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        // The one-argument callback is routed to the URI overload with the stored URI. An observer
        // built without a URI simply unregisters.
        if (uri != null) {
            onChange(selfChange, uri);
        } else if (context != null) {
            context.getContentResolver().unregisterContentObserver(this);
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // Changes for other URIs are ignored and the observer stays registered. A matching change
        // unregisters the observer even when no callback was given.
        if (this.uri != null && this.uri.equals(uri) && context != null) {
            if (callback != null) {
                callback.onResponse(params, ResponseBuilder.buildResponse(context, uri));
            }
            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
