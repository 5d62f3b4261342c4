/* Stand-in for the Baidu ad SDK (com.baidu.mobads), which no registry serves: the text size of content pages. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
