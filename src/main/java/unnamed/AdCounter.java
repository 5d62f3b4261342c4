/*
 * Ad timer interface: delay in milliseconds, a resume hook, show.
 */
package unnamed;

/**
 * 场景广告的计时对象：倒计时时长、恢复与展示
 */
interface AdCounter {

    long getDelayMillis();

    void onResume();

    void showAd();
}
