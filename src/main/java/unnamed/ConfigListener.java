package unnamed;

/**
 * MCL SDK 配置结果回调
 */
public interface ConfigListener {
    void onConfigured(boolean success);
}
