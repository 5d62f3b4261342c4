/*
 * Interface gating ad shows: check, mark a show, reset.
 */
package unnamed;

/**
 * 场景广告的展示间隔控制
 */
interface AdCooldownController {

    boolean canShow();

    void markShown();

    void reset();
}
