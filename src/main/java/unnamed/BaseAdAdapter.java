package unnamed;

/**
 * 结果与广告视图的基类
 */
public class BaseAdAdapter {
}
