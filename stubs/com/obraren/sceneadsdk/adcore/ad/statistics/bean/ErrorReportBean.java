/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a record of data that could not be read. */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class ErrorReportBean extends ReportBean {
    public String key;
    public String content;
    public String message;
}
