/*
 * Gives the action functions loaded for a device and the data points of one function, and requests
 * a device's task function list.
 */
package com.tuya.smart.scene.action.model;

import com.tuyasmart.stencil.bean.ActionBeanWrapper;
import java.util.List;

public interface IActionListModel {
    List<ActionBeanWrapper> getFunctions();

    List<ActionBeanWrapper> getFunctionDataPoints(int id);

    /** Whether one of the loaded functions has this id. */
    boolean hasFunction(String id);

    void getDeviceTaskFunctionList(String p0, com.tuya.smart.home.sdk.bean.scene.SceneTask p1);
}
