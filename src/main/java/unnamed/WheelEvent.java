package unnamed;

/**
 * 切换到默认tab的事件（EventBus）
 */
public class WheelEvent {
}
