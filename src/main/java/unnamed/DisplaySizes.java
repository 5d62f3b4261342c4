/*
 * Three int size constants; as interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface DisplaySizes {
    public int SIZE_LARGE = 10;
    public int SIZE_MEDIUM = 5;
    public int SIZE_SMALL = 8;
}
