/*
 * Pairs the SDK SceneTask with its display bean, SceneDeviceTaskBean, so one list entry carries
 * both. Both references stay null until set.
 */
package com.tuyasmart.stencil.bean;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

/** A device action of the scene being edited: its task, how it shows, and its place in the list. */
public class SceneDeviceTaskWapperBean {
    private SceneDeviceTaskBean deviceTaskBean;
    private SceneTask task;
    /**
     * Assigned by whoever builds the list; this class neither generates nor checks it, so keeping
     * it unique is the caller's job.
     */
    private int tempId;

    public SceneDeviceTaskBean getDeviceTaskBean() {
        return deviceTaskBean;
    }

    public void setDeviceTaskBean(SceneDeviceTaskBean deviceTaskBean) {
        this.deviceTaskBean = deviceTaskBean;
    }

    public SceneTask getTask() {
        return task;
    }

    public void setTask(SceneTask task) {
        this.task = task;
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }
}
