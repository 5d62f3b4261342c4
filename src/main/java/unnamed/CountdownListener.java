/*
 * Callbacks for a countdown: one for each tick and one when it ends.
 */
package unnamed;

public interface CountdownListener {

    /**
     * 滴答
     */
    void onTick();

    /**
     * 倒计时结束
     */
    void onFinish();

}
