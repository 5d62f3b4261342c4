/*
 * Read-only pairing of a name string with a value string.
 */
package unnamed;

/**
 * 名称与值
 */
public interface NamedValue {

    String getName();

    String getValue();

}
