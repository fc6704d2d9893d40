package unnamed;

public class SceneInteractor {
    private boolean panelEnabled;
    private boolean defaultEnabled;

    public boolean isPanelEnabled() {
        return panelEnabled;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }
}
