/*
 * Wraps one of three environment values, fixed at construction and exposed only through getMode.
 */
package unnamed;

public class ModeHolder {

    public enum Environment2 {
        ONLINE, PREVIEW, DAILY
    }

    private Environment2 mode;

    public ModeHolder(Environment2 mode) {
        this.mode = mode;
    }

    public Environment2 getMode() {
        return mode;
    }
}
