/*
 * Declares page lifecycle and scroll callbacks, passing the selected index, scroll offsets and
 * scroll state.
 */
package unnamed;

public interface PageChangeListener {

    void onPageRefreshed();

    void onPageSelected(int newCurrent);

    void onPageReady();

    void onPageScrolled(int currentItem, float enter, int offsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageDetached();
}
