/*
 * An event carrying a scene id and that scene's enabled flag, readable only through its two
 * getters.
 */
package unnamed;

public class SceneListUpdateEvent {
    private String sceneId;
    private boolean enabled;

    public String getSceneId() {
        return sceneId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
