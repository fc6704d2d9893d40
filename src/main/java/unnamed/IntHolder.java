/*
 * A mutable holder for a single int; the no-argument constructor leaves the value at zero.
 */
package unnamed;

public class IntHolder {

    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
