/*
 * Requests function lists for a device or group task, the condition list and a device's condition
 * operations; these calls are void, so their results come back some other way.
 */
package com.tuya.smart.scene.action.model;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

public interface IOperateListModel {
    void getDeviceTaskFunctionList(String deviceId, final SceneTask task);

    void getGroupTaskFunctionList(String groupId, final SceneTask task);

    void getConditionList(final SceneCondition condition);

    void getDeviceConditionOperationList(final SceneCondition condition, final String devId);
}
