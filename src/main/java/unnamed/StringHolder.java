/*
 * An immutable holder for one String that is fixed at construction.
 */
package unnamed;

public class StringHolder {
	private final String value;
	public StringHolder(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
