/*
 * Holds one public mutable boolean that callers read and write directly.
 */
package unnamed;

public class BooleanFlagHolder {
    public boolean flag;
}
