package unnamed;

/**
 * Callback of the keep-alive tool settings (KeepAliveConfig) and the route target of a ModuleService.
 */
public interface KeepAliveListener {
}
