package com.tuya.smart.scene.main.model;

import java.util.List;
import java.util.Map;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneSortModel {
    void a(java.util.List<com.tuya.smart.scene.base.bean.SmartSceneBean> p0);

    void a(com.tuya.smart.scene.base.bean.SmartSceneBean p0);

    void sortScenes(List<SmartSceneBean> smartSceneBeans);

    void deleteScene2(SmartSceneBean sceneBean);

    void onLocalSceneConfigSuccess(List<SceneTask> list, Map<String, Integer> map);
}
