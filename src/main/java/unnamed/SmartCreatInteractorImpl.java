/*
 * Both checks fetch the limits from SceneBusiness and count the current scenes in
 * SceneDataModelManager: automations against the automation limit, and manual scenes against the
 * scene limit. reached is true only when the limit is positive and the count has reached it. For
 * example, 10 scenes with a limit of 10 counts as reached, while 9 does not.
 */
package unnamed;

import com.tuya.smart.scene.base.bean.SceneNumLimitBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.main.interactor.SmartCreatInteractor;

/**
 * Compares the home's scene counts with its limits; a limit of 0 or -1, or none fetched yet,
 * means no limit.
 */
public class SmartCreatInteractorImpl extends SmartCreatInteractor {
    private final SceneBusiness sceneBusiness;

    public SmartCreatInteractorImpl(SceneBusiness sceneBusiness) {
        this.sceneBusiness = sceneBusiness;
    }

    private static boolean reached(int count, int limit) {
        return limit > 0 && count >= limit;
    }

    @Override
    public boolean isAutomationLimitReached() {
        SceneNumLimitBean limit = sceneBusiness.getSceneNumLimit();
        return limit != null && reached(SceneDataModelManager.getInstance().getSmartSceneBeans().size(), limit.getAutomationLimit());
    }

    @Override
    public boolean isSceneLimitReached() {
        SceneNumLimitBean limit = sceneBusiness.getSceneNumLimit();
        return limit != null && reached(SceneDataModelManager.getInstance().getManualSceneBeans().size(), limit.getSceneLimit());
    }
}
