/*
 * Holds a key, value and enabled flag set once in the constructor and exposed only through
 * getters; nothing is validated, so key and value may be null.
 */
package unnamed;

public class ConfigItem {
    private String key;
    private String value;
    private boolean enabled;

    public ConfigItem(String key, String value, boolean enabled){
        this.key=key;
        this.value=value;
        this.enabled=enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
