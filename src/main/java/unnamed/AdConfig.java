package unnamed;

/**
 * 广告配置：KeepAliveConfig 保存、AdRouterProvider.setup 接收，自身没有被读取的成员
 */
public class AdConfig {
}
