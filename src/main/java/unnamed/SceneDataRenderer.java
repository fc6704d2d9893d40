package unnamed;

import android.content.Context;

import com.tuya.smart.list.ui.listener.ISceneListView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the scene lists to the list view as rows: a first load and an update replace the rows,
 * a further page adds to them.
 */
public class SceneDataRenderer {

    public SceneDataRenderer(Context context) {
    }

    private static List<SmartSceneBeanWrapper> rows(List<SmartSceneBean> scenes) {
        List<SmartSceneBeanWrapper> rows = new ArrayList<>();
        if (scenes != null) {
            for (SmartSceneBean scene : scenes) {
                rows.add(new SmartSceneBeanWrapper(scene));
            }
        }
        return rows;
    }

    public void render(List<SmartSceneBean> scenes, ISceneListView view, boolean smartTab) {
        view.a(rows(scenes), true);
    }

    public void renderMore(List<SmartSceneBean> scenes, ISceneListView view, boolean smartTab) {
        view.a(rows(scenes), false);
    }

    public void renderUpdate(List<SmartSceneBean> scenes, ISceneListView view, boolean smartTab) {
        view.a(rows(scenes), true);
    }

    public void release() {
    }
}
