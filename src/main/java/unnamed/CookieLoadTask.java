/*
 * Runnable that reads stored cookie text and, when it is non-empty, replaces
 * CookieStore.cookieData with a CookieData built from it. Exceptions are logged under the
 * anet.CookieManager tag, not thrown.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.util.ALog;

final class CookieLoadTask implements Runnable {

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(CookieStore.readCookies())) {
                CookieStore.cookieData = new CookieStore.CookieData(CookieStore.readCookies());
            }
        } catch (Exception e) {
            ALog.e("anet.CookieManager", "", null, e, new Object[0]);
        }
    }
}
