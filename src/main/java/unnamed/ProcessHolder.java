package unnamed;

/**
 * 当前进程名的缓存，由 ProcessUtils 填写
 */
public class ProcessHolder {
    public static volatile String processName;
}
