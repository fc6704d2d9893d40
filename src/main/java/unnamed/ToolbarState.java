package unnamed;

public class ToolbarState {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
