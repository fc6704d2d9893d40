package unnamed;

public abstract class SceneLogger {
    public abstract Object logSaveResult(android.app.Activity p0, boolean p1);

    public abstract Object logSceneId(android.app.Activity p0, String p1);

    public abstract Object logDelete(android.app.Activity p0, String p1);

    public abstract Object logCreate(android.app.Activity p0, String p1);
}
