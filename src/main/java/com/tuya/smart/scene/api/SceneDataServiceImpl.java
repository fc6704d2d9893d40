/*
 * Answers isAutomationEnabled from SceneCache: null when the cache has no scene with that id, else
 * that scene's enabled flag, so a scene that is not loaded reads as unknown.
 */
package com.tuya.smart.scene.api;

import com.tuya.sdk.scenelib.SceneCache;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

/**
 * Answers panels from the scenes the app has loaded (the home's scene lists fill SceneCache).
 */
public class SceneDataServiceImpl extends SceneDataService {

    @Override
    public Boolean isAutomationEnabled(String sceneId) {
        SceneBean scene = SceneCache.getInstance().getScene(sceneId);
        return scene == null ? null : scene.isEnabled();
    }
}
