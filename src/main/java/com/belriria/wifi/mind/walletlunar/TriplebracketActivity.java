/*
 * Forwards this activity's lifecycle, window, result, permission, back-press and resource
 * callbacks to an IActivityLifecycle proxy that T.getProxy looks up by a decoded label during
 * construction. Most callbacks call the FragmentActivity implementation first and then pass the
 * same arguments to the proxy. The exceptions are getResources, where the proxy may replace the
 * base resources, and onBackPressed, where the proxy may consume the press. If the lookup returns
 * null, onCreate finishes the activity immediately and the other callbacks do only base work.
 */
package com.belriria.wifi.mind.walletlunar;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.obraren.app.TextCodec;

import top.app.cherish.T;

public class TriplebracketActivity extends FragmentActivity {

    /**
     * Final and set only in the constructor; null means no proxy was found, and every method
     * checks for that before using it.
     */
    private final IActivityLifecycle proxy;


    public TriplebracketActivity() {
        // The lookup and setActivity happen before any lifecycle callback, so the proxy is bound
        // to this activity before onCreate reaches it.
        this.proxy = T.getProxy(TextCodec.decodeLabel(""));
        if (proxy == null) {
            return;
        }
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        // The proxy is notified only after the base finish; onCreate also calls this method when
        // the proxy is null, which the check here allows for.
        super.finish();
        if (proxy == null) {
            return;
        }
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        if (proxy == null) {
            return super.getResources();
        }
        // The base Resources go to the proxy, and its return value becomes the activity's
        // resources; without a proxy, the base object is returned unchanged.
        return proxy.getResources(super.getResources());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxy == null) {
            return;
        }
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (proxy == null) {
            return;
        }
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Without a proxy, back presses are swallowed: the default handling is never called.
        if (proxy == null) {
            return;
        }
        // The proxy returns true when it handled the press itself; only false lets the default
        // back behaviour run.
        if (proxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (proxy == null) {
            // super.onCreate has already run, as Android requires; with no proxy to drive the
            // screen, the activity closes straight away.
            finish();
            return;
        }
        proxy.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (proxy == null) {
            return;
        }
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (proxy == null) {
            return;
        }
        proxy.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (proxy == null) {
            return;
        }
        proxy.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (proxy == null) {
            return;
        }
        proxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (proxy == null) {
            return;
        }
        proxy.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (proxy == null) {
            return;
        }
        // Restoring reaches the proxy after the base has restored view state from the same Bundle
        // that onSaveInstanceState filled.
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (proxy == null) {
            return;
        }
        proxy.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (proxy == null) {
            return;
        }
        // The base saves view state first, and then the proxy writes its own entries into the same
        // Bundle.
        proxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (proxy == null) {
            return;
        }
        proxy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (proxy == null) {
            return;
        }
        proxy.onStop();
    }
}
