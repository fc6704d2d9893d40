/*
 * Callback for configuring local scenes on gateways, giving the tasks accepted and an error code
 * for each failed task entity.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public interface ITuyaZigBeeConfigLocalSceneCallback {
    /** The tasks the gateways took, and an error code per task entity that failed. */
    void onLocalSceneConfigSuccess(List<SceneTask> successTasks, Map<String, Integer> errorCodes);
}
