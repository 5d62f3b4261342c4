/*
 * Holds one toolbox tab's settings as fastjson fills them from the JSON keys named on each field,
 * and renders them as text.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

/**
 * 详细说明：工具箱tab配置
 *
 */
public class ToolboxTabBean {

    @JSONField(name = "tabName")
    public String tabName;

    @JSONField(name = "tabType")
    public String tabType;

    @JSONField(name = "tabUrl")
    public String tabUrl;

    @JSONField(name = "tabIconPick")
    public String tabIconPick;

    @JSONField(name = "tabIconNoPick")
    public String tabIconNoPick;

    @Override
    public String toString() {
        // Each value is preceded by a label from TextCodec.decodeLabel and followed by a single
        // quote, the last also by a closing brace; null fields print as "null".
        return TextCodec.decodeLabel("") + tabName + "'" +
                TextCodec.decodeLabel("") + tabType + "'" +
                TextCodec.decodeLabel("") + tabUrl + "'" +
                TextCodec.decodeLabel("") + tabIconPick + "'" +
                TextCodec.decodeLabel("") + tabIconNoPick + "'}";
    }
}
