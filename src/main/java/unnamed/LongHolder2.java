/*
 * Keeps one long value, fixed by the constructor, in a private field.
 */
package unnamed;

public class LongHolder2 {
    private long value;

    public LongHolder2(long value) {
        this.value = value;
    }
}
