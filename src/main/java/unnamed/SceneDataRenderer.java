/*
 * Keeps the last main scene list and the last extra page, and rebuilds every row from both on each
 * call, main scenes first. render and renderUpdate replace only the main list and keep the extra
 * page. renderMore replaces only the extra page.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.list.ui.listener.ISceneListView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the scene lists to the list view as rows: a first load and an update replace the scenes,
 * a further page (the recommendations) follows them.
 */
public class SceneDataRenderer {
    private List<SmartSceneBean> scenes = new ArrayList<>();
    private List<SmartSceneBean> more = new ArrayList<>();

    public SceneDataRenderer(Context context) {
    }

    private List<SmartSceneBeanWrapper> rows() {
        List<SmartSceneBeanWrapper> rows = new ArrayList<>();
        for (List<SmartSceneBean> part : java.util.Arrays.asList(scenes, more)) {
            // A null list counts as empty, so passing null clears that part instead of throwing.
            for (SmartSceneBean scene : part == null ? new ArrayList<SmartSceneBean>() : part) {
                rows.add(new SmartSceneBeanWrapper(scene));
            }
        }
        return rows;
    }

    public void render(List<SmartSceneBean> scenes, ISceneListView view, boolean smartTab) {
        this.scenes = scenes;
        // The flag is true when the main scenes were replaced and false after a page is added;
        // either way the view receives all rows.
        view.showScenes(rows(), true);
    }

    public void renderMore(List<SmartSceneBean> scenes, ISceneListView view, boolean smartTab) {
        more = scenes;
        view.showScenes(rows(), false);
    }

    public void renderUpdate(List<SmartSceneBean> scenes, ISceneListView view, boolean smartTab) {
        this.scenes = scenes;
        view.showScenes(rows(), true);
    }

    public void release() {
    }
}
