package com.obraren.business.module.speed.interf;

/**
 * Hears a download as it runs: its start, each read (with the sum of the speeds sampled so far) and its end.
 */
public abstract class DownloadProgressListener {

    /**
     * @param percent  share of the body read so far (0..100, or -1 when the length is unknown)
     * @param speedSum sum of the speeds (bytes a second so far) sampled at each read up to this one
     * @param bytesRead bytes read so far
     * @param finish   whether the body has ended
     */
    public abstract void onDownloadProgress(int percent, long speedSum, long bytesRead, boolean finish);

    public void onDownloadStart(int percent, long speedSum, long bytesRead, boolean finish) {
    }

    public void onDownloadFinish(int percent, long allTime, long bytesRead, boolean finish) {
    }
}
