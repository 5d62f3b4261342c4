/*
 * Chained setters collect a category, an action and a source, and report sends them through a
 * ReportRequest2 built on the app context. Fields left unset go out as null.
 */
package unnamed;

/**
 * 应用内引导事件: 分类、动作、来源, 由 ReportRequest2 上报
 */
final class EventBuilder {

    private String category;
    private String action;
    private String source;

    static EventBuilder create() {
        return new EventBuilder();
    }

    EventBuilder withCategory(String category) {
        this.category = category;
        return this;
    }

    EventBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    EventBuilder withSource(String source) {
        this.source = source;
        return this;
    }

    void report() {
        // The arguments go in source, action, category order.
        new ReportRequest2(AdStatsUtils.getAppContext()).sendReport(source, action, category);
    }
}
