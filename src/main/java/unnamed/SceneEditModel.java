/*
 * Scene edit model that takes the current edit bean from SceneDataModelManager, has no scene map,
 * leaves getOriginalActions empty and never counts as recommended.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import java.util.Map;

public class SceneEditModel extends BaseSceneEditModel {

    public SceneEditModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    protected SmartSceneBean loadSceneBean() {
        return SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
    }

    @Override
    protected Map<String, SmartSceneBean> loadSceneMap() {
        return null;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }
}
