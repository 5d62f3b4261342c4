/*
 * Data holder for a traffic package, mapped by fastjson through the JSONField name on each field.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class FlowPackageInfo {

    @JSONField(name = "packageType")
    public int packageType;

    @JSONField(name = "packageFlow")
    public int packageFlow;

    @JSONField(name = "packageStartDate")
    public int packageStartDate;

    /**
     * The JSON key is spelled differently from the field name, so renaming the field does not
     * change the serialized key.
     */
    @JSONField(name = "lastMonthSTrafficWasNotCleared")
    public boolean lastMonthTrafficNotCleared;

    @JSONField(name = "trafficAtNight")
    public int trafficAtNight;

    @JSONField(name = "trafficAtNight")
    public int trafficAtNightSecond;

    @JSONField(name = "trafficAtNight")
    public int trafficAtNightThird;

    /**
     * 周期流量包
     */
    public static final int TYPE_PERIODIC = 1;

    /**
     * 一次性
     */
    public static final int TYPE_ONE_TIME = 2;
}
