/*
 * Counts a scene's actions for display, treating a null list as zero instead of throwing.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

/** The number of actions a scene card shows. */
public final class SceneActionCounter {
    private SceneActionCounter() {
    }

    public static int count(List<SceneTask> actions) {
        return actions == null ? 0 : actions.size();
    }
}
