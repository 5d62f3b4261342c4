package unnamed;

/**
 * 常用数学工具集。提供距离计算、求和计算等基础数学运算方法。
 */
public final class MathUtils {
  
  private MathUtils() {
  }
  
  /**
   * 计算两个整数坐标点之间的欧几里得距离
   *
   * @param aX 第一个点的 X 坐标
   * @param aY 第一个点的 Y 坐标
   * @param bX 第二个点的 X 坐标
   * @param bY 第二个点的 Y 坐标
   * @return 两点之间的线性距离
   */
  public static float distance(int aX, int aY, int bX, int bY) {
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }
  
  /**
   * 计算整数数组中所有元素的总和
   *
   * @param array 待求和的整数数组
   * @return 数组元素之和
   */
  public static int sum(int[] array) {
    int count = 0;
    int length = array.length;
    
    for (int index = 0; index < length; index++) {
      int value = array[index];
      count += value;
    }
    
    return count;
  }
  
  /**
   * 计算两个浮点数坐标点之间的欧几里得距离
   *
   * @param aX 第一个点的 X 坐标
   * @param aY 第一个点的 Y 坐标
   * @param bX 第二个点的 X 坐标
   * @param bY 第二个点的 Y 坐标
   * @return 两点之间的线性距离
   */
  public static float distance(float aX, float aY, float bX, float bY) {
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }
  
  /**
   * 将浮点数四舍五入到最接近的整数，使用（x + 0.5f）或（x - 0.5f）截断而非 Math.round。
   *
   * @param d 要舍入的浮点数值
   * @return 四舍五入后的整数结果
   */
  public static int round(float d) {
    return (int)(d + (d < 0.0F ? -0.5F : 0.5F));
  }
}
