/*
 * Each constant stores its string once in the constructor, and getDpValue returns that string
 * unchanged.
 */
package unnamed;

/**
 * Data point value of each sound detection sensitivity: LOW "0", HIGH "1".
 */
public enum SoundSensitivity {
    LOW("0"),
    HIGH("1");

    private final String value;

    SoundSensitivity(String value) {
        this.value = value;
    }

    public String getDpValue() {
        return value;
    }
}
