/*
 * Fastjson-mapped holder for used and remaining package data, read from the packageUsageData and
 * packageRemainingData keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class PackageData {

    /**
     * 已经使用的包数据
     */
    @JSONField(name = "packageUsageData")
    public int usageData;

    /**
     * 剩余包数据
     */
    @JSONField(name = "packageRemainingData")
    public int remainingData;

}
