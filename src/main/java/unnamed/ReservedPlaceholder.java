package unnamed;

/**
 * 保留占位符
 */
public class ReservedPlaceholder {
}
