/*
 * Interface for a scene ad slot: current AdRecord, availability, showing flag.
 */
package unnamed;

/**
 * 场景广告的广告位: 当前记录、是否可展示、展示状态
 */
interface AdSlotProvider {

    AdRecord getCurrentRecord();

    boolean isAvailable();

    void setShowing(boolean showing);
}
