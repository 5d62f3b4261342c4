package unnamed;

/**
 * 已发出请求的句柄
 */
public interface RequestHandle {
}
