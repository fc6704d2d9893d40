package unnamed;

public abstract class SceneDataRenderer {
    public abstract void render(Object p0, com.tuya.smart.list.ui.listener.ISceneListView p1, boolean p2);

    public abstract void renderMore(Object p0, com.tuya.smart.list.ui.listener.ISceneListView p1, boolean p2);

    public abstract void renderUpdate(Object p0, com.tuya.smart.list.ui.listener.ISceneListView p1, boolean p2);

    public abstract void release();
}
