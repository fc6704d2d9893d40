/*
 * Holds two feature flags and a SceneEditHandler. Both flags start false and the getters return
 * them as held, so a new instance reports neither feature as enabled.
 */
package unnamed;

/**
 * Which editor features this build supports; answers go back through the SceneEditHandler. Panel
 * scenes and the default path are off unless switched on.
 */
public class SceneInteractor {
    private final SceneEditHandler handler;
    private boolean panelEnabled;
    private boolean defaultEnabled;

    public SceneInteractor(SceneEditHandler handler) {
        this.handler = handler;
    }

    public boolean isPanelEnabled() {
        return panelEnabled;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }
}
