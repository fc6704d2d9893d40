/*
 * A mutable enabled flag that stays false until setEnabled(true) is called.
 */
package unnamed;

public class ToolbarState {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
