/*
 * Static helpers that start activities and report the outcome as a boolean, so launch errors do
 * not escape. Market and URL views go through startActivitySafe with FLAG_ACTIVITY_NEW_TASK, which
 * lets them start from a context that is not an activity. The chat deep link falls back to a
 * market page when no activity takes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {

    public static void placeholderOne() {}

    public static void placeholderTwo() {}

    /**
     * Any exception from the launch, such as ActivityNotFoundException or SecurityException, is
     * printed and turned into false.
     */
    public static boolean startActivityForResultSafe(Activity activity,
                                                     Intent intent, int requestCode ) {

        try {

            activity.startActivityForResult(intent, requestCode);

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
    }


    public static void openWebView(
                                    String htmlUrl,
                                    String title,
                                    boolean controlPageBack,
                                    boolean showToolbar,
                                    boolean showTitle,
                                    boolean usePost,
                                    boolean withHead
    ) {

        try {

            String uriString = String.format(
                    "app://app.example/web/CommonWebViewActivity?"
                            + "htmlUrl=%1$s&title=%2$s&controlPageBack=%3$b&showToolbar=%4$b&showTitle=%5$b&usePost=%6$b&withHead=%7$b",
                    URLEncoder.encode(htmlUrl, "UTF-8"), title, controlPageBack,
                    showToolbar, showTitle, usePost, withHead);

        } catch (Exception e) {
        }

    }

    public static boolean startActivitySafe(Context context, Intent intent) {

        try {

            context.startActivity(intent);

            return true;

        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
    }

    public static boolean openMarket(Context context, String packageName) {

        // A null context or an empty package name returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(packageName))
            return false;

        String marketUriString = "market://details?id=" + packageName;

        Uri uri = Uri.parse(marketUriString);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafe(context, intent);
    }

    public static boolean openUrl(Context context, String urlString) {

        if (context == null || TextUtils.isEmpty(urlString))
            return false;

        Uri uri = Uri.parse(urlString);

        if (uri == null)
            return false;

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return startActivitySafe(context, intent);
    }

    /**
     * 根据packageManager和包名启动一个app
     */
    public static boolean launchPackage(Context ctx, String packageName) {
        try {
            // Any exception from the lookup or the launch yields false; a null ctx also ends up
            // here, through the getPackageManager call.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openQqChat(Context context) {

        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));

        // Opens the market page for a fixed package only when the deep link could not be started.
        if (!startActivitySafe(context, intent)) {

            openMarket(context, "com.tencent.mobileqq");
        }
    }

}
