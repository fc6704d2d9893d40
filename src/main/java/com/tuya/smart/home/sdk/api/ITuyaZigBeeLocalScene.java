/*
 * Declares local-scene operations for Zigbee gateways: running a scene by gateway and scene id,
 * configuring scenes, resending tasks and running a task list. Every result comes back through a
 * callback.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaZigBeeLocalScene {

    void executeNewLocalScene(String gwId, String sceneId, IResultCallback callback);

    void executeSceneOnline(String gwId, String sceneId, IResultCallback callback);

    void startConfigLocalScene(ITuyaZigBeeConfigLocalSceneCallback callback);

    /**
     * Reports through the same callback type as startConfigLocalScene, so accepted tasks and error
     * codes arrive in the same shape.
     */
    void retrySendCommandTask(List<SceneTask> tasks, ITuyaZigBeeConfigLocalSceneCallback callback);

    void executeLocalScene(List<SceneTask> tasks, IResultCallback callback);
}
