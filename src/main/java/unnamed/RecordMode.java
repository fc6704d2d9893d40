/*
 * Each mode keeps its data point value as a string, returned by getDpValue.
 */
package unnamed;

/**
 * Data point value of each SD-card recording mode: on events "1", continuous "2".
 */
public enum RecordMode {
    EVENT("1"),
    CONTINUOUS_RECORD("2");

    private final String value;

    RecordMode(String value) {
        this.value = value;
    }

    public String getDpValue() {
        return value;
    }
}
