/*
 * Subclasses register with the shared StatsManager when constructed and pass every report call to
 * it unchanged.
 */
package unnamed;

public abstract class AbstractStatsReporter implements ReportCallback, ApiRequest, SdkModule {

    @Override
    public final void report(
            String status,
            int type,
            int layerType,
            String adId,
            String msg) {
        StatsManager.getInstance().report(
                status,
                type,
                layerType,
                adId,
                msg);
    }

    /**
     * This runs the subclass overrides before the subclass's own fields are initialized, so those
     * overrides must not read instance state.
     */
    public AbstractStatsReporter() {
        StatsManager.getInstance().register(getReportKey(), getReportType());
    }

    protected abstract String getReportKey();

    protected abstract int getReportType();
}
