/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the config of the high-eCPM ad pool, as its
 * server sends it (JSON).
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public String adPositionId;
    public List<PositionConfigBean.PositionConfigItem> adConfig;
}
