/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a statistics record sent as JSON. */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class ReportBean {
}
