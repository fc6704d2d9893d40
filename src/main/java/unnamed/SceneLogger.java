/*
 * Writes one info line to the platform log, under the tag SceneEdit, for each editor outcome.
 * Every message is built from the result flag or the scene id alone.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Logs what the scene editor did with a scene (saved, created, deleted, the id of a scene made
 * from a device's dp).
 */
public class SceneLogger {
    private static final String TAG = "SceneEdit";

    /**
     * true logs "save ok" and false logs "save failed".
     */
    public void logSaveResult(Activity activity, boolean success) {
        Log.i(TAG, "save " + (success ? "ok" : "failed"));
    }

    public void logSceneId(Activity activity, String sceneId) {
        Log.i(TAG, "scene " + sceneId);
    }

    public void logDelete(Activity activity, String sceneId) {
        Log.i(TAG, "deleted " + sceneId);
    }

    public void logCreate(Activity activity, String sceneId) {
        Log.i(TAG, "created " + sceneId);
    }
}
