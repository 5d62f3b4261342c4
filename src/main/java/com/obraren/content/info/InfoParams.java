/*
 * Settings are fixed at construction and read only through getters. The constructor keeps values
 * as given, with no range or null checks, so a null text size or city reaches readers unchanged.
 */
package com.obraren.content.info;

/**
 * How the information feed is shown: text size, dark mode, page size, request timeout and local city.
 */
public class InfoParams {

    /**
     * Three text size choices, from small to large.
     */
    public enum TextSize {
        SMALL, REGULAR, LARGE
    }

    private final TextSize textSize;
    private final boolean darkMode;
    private final int pageSize;
    private final int requestTimeout;
    private final String localCity;

    public InfoParams(TextSize textSize, boolean darkMode, int pageSize, int requestTimeout, String localCity) {
        this.textSize = textSize;
        this.darkMode = darkMode;
        this.pageSize = pageSize;
        this.requestTimeout = requestTimeout;
        this.localCity = localCity;
    }

    public TextSize getTextSize() {
        return textSize;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public String getLocalCity() {
        return localCity;
    }
}
