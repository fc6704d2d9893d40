/*
 * Maps each sensitivity level to the string written to the device's data point.
 */
package unnamed;

/**
 * Data point value of each motion detection sensitivity, from LOW "0" to HIGH "2".
 */
public enum MotionSensitivity {
    LOW("0"),
    MIDDLE("1"),
    HIGH("2");

    private final String value;

    MotionSensitivity(String value) {
        this.value = value;
    }

    /**
     * The value is text, e.g. MIDDLE gives "1", not the int 1.
     */
    public String getDpValue() {
        return value;
    }
}
