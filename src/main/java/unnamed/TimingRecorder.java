/*
 * Records SystemClock.elapsedRealtime timestamps at set points and derives durations from pairs of
 * them. Each mark method writes one field, and each duration getter subtracts one field from
 * another, clamping negatives to 0. Unset fields are 0. If a later mark was set at 5000 and the
 * earlier one never was, the getter returns 5000 rather than 0.
 */
package unnamed;

import android.os.SystemClock;

public class TimingRecorder {



    private long markAdEndTime;
    private long markClickTime;
    private long markCloseTime;
    private long markRequestEndTime;
    private long markRequestStartTime;
    private long markResponseTime;
    private long markStartedTime;
    private long markDisplayTime;
    private long markEndTime;
    private long markFillEndTime;
    private long markFallbackTime;
    private long markLoadEndTime;
    private long markLoadStartTime;
    private long markStartTime;
    private long markPreloadTime;
    private long markRenderTime;
    private long markShowStartTime;
    private long markShowTime;
    /**
     * Only stored and returned through its accessors, and no duration getter uses it.
     */
    private long extraDuration;



    public void markRequestStart() {
        this.markStartedTime = SystemClock.elapsedRealtime();
    }

    public long getExtraDuration() {
        return this.extraDuration;
    }

    public void markShowStart() {
        this.markLoadStartTime = SystemClock.elapsedRealtime();
    }

    public void markFillEnd() {
        this.markFallbackTime = SystemClock.elapsedRealtime();
    }

    public void markLoadStart() {
        this.markShowStartTime = SystemClock.elapsedRealtime();
    }

    public void markResponse() {
        this.markClickTime = SystemClock.elapsedRealtime();
    }

    public void markPreload() {
        this.markPreloadTime = SystemClock.elapsedRealtime();
    }

    public void markLoadEnd() {
        this.markLoadEndTime = SystemClock.elapsedRealtime();
    }

    public void markRequestStartTimeNow() {
        this.markRequestStartTime = SystemClock.elapsedRealtime();
    }

    public void markRequestEnd() {
        this.markRequestEndTime = SystemClock.elapsedRealtime();
    }

    /**
     * Runs from markDisplay to markLoadEnd.
     */
    public long getDisplayDuration() {
        return Math.max(0L, this.markLoadEndTime - this.markDisplayTime);
    }

    public void markStartNow() {
        this.markStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Runs from markClick to markAdEnd.
     */
    public long getLoadDuration() {
        return Math.max(0L, this.markAdEndTime - this.markShowTime);
    }

    /**
     * Runs from markRequestEnd to markLoadStart.
     */
    public long getShowDuration() {
        return Math.max(0L, this.markShowStartTime - this.markRequestEndTime);
    }

    /**
     * Runs from markRequestStartTimeNow to markRenderEnd.
     */
    public long getCloseDuration() {
        return Math.max(0L, this.markRenderTime - this.markRequestStartTime);
    }

    /**
     * Measures from markStartNow to markRender, or to markFillEnd when that first difference is 0
     * or less. For example, with start 1000, render unset and fill end 1500, the first difference
     * is -1000, so the result is 500.
     */
    public long getTotalDuration() {
        long duration = this.markResponseTime - this.markStartTime;
        if (duration <= 0L) {
            duration = this.markFallbackTime - this.markStartTime;
            return Math.max(0L, duration);
        } else {
            return Math.max(0L, duration);
        }
    }

    public void markClick() {
        this.markShowTime = SystemClock.elapsedRealtime();
    }

    public long getStartTime() {
        return this.markStartTime;
    }

    /**
     * Runs from markPreload to markFallback.
     */
    public long getRenderDuration() {
        return Math.max(0L, this.markFillEndTime - this.markPreloadTime);
    }

    /**
     * Runs from markRequestStart to markShowStart.
     */
    public long getClickDuration() {
        return Math.max(0L, this.markLoadStartTime - this.markStartedTime);
    }

    public void setExtraDuration(long extraDuration) {
        this.extraDuration = extraDuration;
    }

    public void markEnd() {
        this.markEndTime = SystemClock.elapsedRealtime();
    }

    public void markRender() {
        this.markResponseTime = SystemClock.elapsedRealtime();
    }

    public void markRenderEnd() {
        this.markRenderTime = SystemClock.elapsedRealtime();
    }

    public void markDisplay() {
        this.markDisplayTime = SystemClock.elapsedRealtime();
    }

    public void markFallback() {
        this.markFillEndTime = SystemClock.elapsedRealtime();
    }

    public void markAdEnd() {
        this.markAdEndTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns the markRender time, or the markFillEnd time while markRender has not been called.
     */
    public long getResponseTime() {
        return this.markResponseTime != 0L ? this.markResponseTime : this.markFallbackTime;
    }

    /**
     * Runs from markResponse to markEnd.
     */
    public long getPreloadDuration() {
        return Math.max(0L, this.markEndTime - this.markClickTime);
    }



}
