/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): one cached statistics event, a row of
 * the SDK's statistics store (see StatRepository).
 */
package com.obraren.sceneadsdk.statistics.cache.repository;

public class Stat {

    public long id;
    public String sessionId;
    public String eventName;
    public long statCacheTime;
    public String content;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{" + id + ", " + eventName + ", " + sessionId + ", " + content + "}";
    }
}
