/*
 * Stand-in for the inside-guide service of the ad SDK (c.x.s), which no registry serves: only its log tag
 * is named.
 */
package c.x.s;

public final class InsideGuideService {

    public static final String TAG = "InsideGuideService";

    private InsideGuideService() {
    }
}
