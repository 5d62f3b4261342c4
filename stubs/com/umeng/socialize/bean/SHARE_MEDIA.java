/* Stand-in for the UMeng share/sign-in SDK (com.umeng.socialize), which no registry serves: its platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
