package unnamed;

/**
 * 保活/工具 SDK 的回调，由 KeepAliveConfig 保存
 */
public interface KeepAliveListener {
}
