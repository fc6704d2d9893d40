/*
 * A mutable pair of a boolean flag and an int count, both set by the constructor.
 */
package unnamed;

public class FlagCount {

    public boolean enabled;
    public int count;

    public FlagCount(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
