/*
 * An immutable event value pairing a scene id with an action code; both are fixed at construction
 * and only read back through getters.
 */
package unnamed;

/**
 * An automation scene was created (0), deleted (1) or edited (2).
 */
public class SceneAutoEventData {
    private final String sceneId;
    private final int action;

    public SceneAutoEventData(String sceneId, int action) {
        this.sceneId = sceneId;
        this.action = action;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getAction() {
        return action;
    }
}
