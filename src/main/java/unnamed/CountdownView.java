/*
 * Display that receives the remaining countdown in seconds.
 */
package unnamed;

/**
 * 倒计时显示
 */
public interface CountdownView {

    void showCount(long seconds);
}
