/*
 * Immutable wrapper around one long set at construction, with no setter.
 */
package unnamed;

public class LongHolder {
    private long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
