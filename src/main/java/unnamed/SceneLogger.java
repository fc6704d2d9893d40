package unnamed;

public class SceneLogger {
    public Object logSaveResult(android.app.Activity p0, boolean p1) {
        return null; // TODO
    }

    public Object logSceneId(android.app.Activity p0, String p1) {
        return null; // TODO
    }

    public Object logDelete(android.app.Activity p0, String p1) {
        return null; // TODO
    }

    public Object logCreate(android.app.Activity p0, String p1) {
        return null; // TODO
    }
}
