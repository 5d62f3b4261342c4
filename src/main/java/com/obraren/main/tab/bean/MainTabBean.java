/*
 * Holds one tab's configuration, filled by fastjson through the JSONField names and passed around
 * as a Parcelable. writeToParcel and the Parcel constructor must use the same field order: index,
 * tabId, six strings from iconSelected to showRedPoint, aroundStyle, center, and then defaultShow
 * as a byte. If the two orders differed, values would be read into the wrong fields. CREATOR is
 * the field Android uses to rebuild instances from a Parcel.
 */
package com.obraren.main.tab.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

/**
 * tab 的 bean 文件
 */

public class MainTabBean implements Parcelable {
    /**
     * Tab position; MainTabLayout passes it to ViewPager2.setCurrentItem, and OnTabClickListener
     * passes it to the ad manager.
     */
    @JSONField(name = "index")
    public int index;

    /**
     * MainTabView uses it as the key under which loaded icons are cached.
     */
    @JSONField(name = "id")
    public int tabId;//tab的id

    @JSONField(name = "iconSelected")
    public String iconSelected;//选中图标
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "type")
    public String type;//tab类型
    @JSONField(name = "iconUnSelect")
    public String iconUnselected;//未选中图标
    /**
     * OnTabClickListener opens this as a route when it matches a routing marker.
     */
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "showRedPoint")
    public String showRedPoint;
    @JSONField(name = "aroundStyle")
    public int aroundStyle;
    @JSONField(name = "defaultShow")
    public boolean defaultShow;
    /**
     * Kept as text; MainTabLayout treats only "true", in any letter case, as the enlarged centre
     * tab.
     */
    @JSONField(name = "center")
    public String center;

    /**
     * No-argument constructor for building an empty bean whose public fields are then set one by
     * one.
     */
    public MainTabBean() {
    }

    @Override
    public String toString() {
        // tabId and center are left out of this text.
        return TextCodec.decodeLabel("") + index +
                TextCodec.decodeLabel("") + iconSelected + '\'' +
                TextCodec.decodeLabel("") + title + '\'' +
                TextCodec.decodeLabel("") + type + '\'' +
                TextCodec.decodeLabel("") + iconUnselected + '\'' +
                TextCodec.decodeLabel("") + url + '\'' +
                TextCodec.decodeLabel("") + showRedPoint + '\'' +
                TextCodec.decodeLabel("") + aroundStyle +
                TextCodec.decodeLabel("") + defaultShow +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.tabId);
        dest.writeString(this.iconSelected);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.iconUnselected);
        dest.writeString(this.url);
        dest.writeString(this.showRedPoint);
        dest.writeInt(this.aroundStyle);
        dest.writeString(this.center);
        // The flag is stored as the byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.defaultShow ? (byte) 1 : (byte) 0);
    }

    protected MainTabBean(Parcel in) {
        this.index = in.readInt();
        this.tabId = in.readInt();
        this.iconSelected = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.iconUnselected = in.readString();
        this.url = in.readString();
        this.showRedPoint = in.readString();
        this.aroundStyle = in.readInt();
        this.center = in.readString();
        this.defaultShow = in.readByte() != 0;
    }

    public static final Creator<MainTabBean> CREATOR = new Creator<MainTabBean>() {
        @Override
        public MainTabBean createFromParcel(Parcel source) {
            return new MainTabBean(source);
        }

        @Override
        public MainTabBean[] newArray(int size) {
            return new MainTabBean[size];
        }
    };
}
