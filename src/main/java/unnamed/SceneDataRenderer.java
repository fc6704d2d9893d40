package unnamed;

public class SceneDataRenderer {
    public void render(Object p0, com.tuya.smart.list.ui.listener.ISceneListView p1, boolean p2) {
         // TODO
    }

    public void renderMore(Object p0, com.tuya.smart.list.ui.listener.ISceneListView p1, boolean p2) {
         // TODO
    }

    public void renderUpdate(Object p0, com.tuya.smart.list.ui.listener.ISceneListView p1, boolean p2) {
         // TODO
    }

    public void release() {
         // TODO
    }
}
