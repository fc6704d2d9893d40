/*
 * A model that only reads the scene number limit from TuyaCache under a fixed key. It holds no
 * state of its own, and its onDestroy has nothing to release.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaCache;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;

/** The home's scene limits, as the scene list last fetched them (SceneListModel.querySceneNumLimit). */
public class SceneBusiness extends BaseModel {
    public SceneBusiness(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /** Null until a limit query succeeded. */
    public SceneNumLimitBean getSceneNumLimit() {
        // The cast throws ClassCastException if something of another type is stored under this
        // key.
        return (SceneNumLimitBean) TuyaCache.getInstance().getKey("SCENE_NUM_LIMIT_KEY");
    }

    @Override
    public void onDestroy() {
    }
}
