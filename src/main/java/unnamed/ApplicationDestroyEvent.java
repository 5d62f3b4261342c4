package unnamed;

/**
 * 应用退出事件（EventBus）
 */
public class ApplicationDestroyEvent {
}
