/*
 * One shared Api builds a Launch for each URL. startActivity then sends an ACTION_VIEW intent with
 * the parsed URL, so whichever app is registered for it opens. If no app is registered,
 * Context.startActivity throws ActivityNotFoundException.
 */
package com.obraren.content;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a content platform's page (its link opens in the app that answers it).
 */
public final class ContentSdk {

    private static final Api API = new Api();

    private ContentSdk() {
    }

    public static Api api() {
        return API;
    }

    public static final class Api {

        public Launch launchXiaoman(String url) {
            return new Launch(url);
        }
    }

    public static final class Launch {
        private final String url;

        Launch(String url) {
            this.url = url;
        }

        public void startActivity(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets an application or service Context start the activity, not only an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
