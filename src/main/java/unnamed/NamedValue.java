package unnamed;

/**
 * Value holder
 * Simple container for string value
 */
public class NamedValue {
    /**
     * Value is set only by the constructor and may be null.
     */
    private String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
