/*
 * Holds one experiment grouping, deserialized by fastjson from the fields desc, code and
 * configData. The group value is extracted from the configData JSON by parseAbValue and stays null
 * until that method runs.
 */
package com.obraren.business.module.ab;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

/**
 * 分组信息
 *
 */
@Keep
public class GroupingInfoBean {

    /**
     * 备注信息
     */
    @JSONField(name = "desc")
    public String mDesc;

    @JSONField(name = "code")
    public int mCode;

    /**
     * 分组配置 JSON
     */
    @JSONField(name = "configData")
    public String mConfigData;

    /**
     * 从配置中解析出的分组值
     */
    private String mAbValue;

    /**
     * Null until parseAbValue is called. AbManager calls parseAbValue on each bean before caching
     * it.
     */
    public String getAbValue() {
        return this.mAbValue;
    }

    /**
     * 从 configData 中解析出分组值
     */
    public void parseAbValue(){
        // When configData parses to null, mAbValue is set to null; otherwise it becomes the string
        // under one decoded key, or null if that key is absent.
        JSONObject jsonObject = JSON.parseObject(mConfigData);
        this.mAbValue = jsonObject == null ? null : jsonObject.getString(TextCodec.decodeLabel(""));
    }

    @Override
    public String toString() {
        return TextCodec.decodeLabel("") + mDesc + '\'' + TextCodec.decodeLabel("") + mCode + '\'' + TextCodec.decodeLabel("") + mAbValue + '\'' + '}';
    }

}
