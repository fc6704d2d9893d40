/*
 * Holds one enabled flag on a holder-idiom singleton that is created on the first getInstance
 * call. The flag starts false and changes only through setEnabled.
 */
package unnamed;

public final class GuideStateManager {

    private static class GuideHolder {
        private static final GuideStateManager INSTANCE = new GuideStateManager();
    }

    private boolean enabled = false;

    private GuideStateManager() {}

    public static GuideStateManager getInstance() {
        return GuideHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
