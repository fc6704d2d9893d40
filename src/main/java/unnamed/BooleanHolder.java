/*
 * Wraps one public boolean flag that callers read and reassign directly.
 */
package unnamed;

public class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
