/*
 * A pure contract. Delay times and delay tasks come as separate lists, and time-outs can be marked
 * for all tasks at once or for one device id, each call returning a boolean.
 */
package com.tuya.smart.scene.main.model;

import com.tuya.smart.scene.base.bean.SceneTaskWrapper;

import java.util.List;

/** A tap-to-run scene being run: its task rows, the delays between them and their time-outs. */
public interface ISceneExecuteModel {
    List<Integer> getDelayTimes();

    List<SceneTaskWrapper> getDelayTasks();

    List<SceneTaskWrapper> getTaskWrappers();

    boolean markTimeouts();

    boolean markTimeout(String devId);

    String getSceneName();

    void markDelayFinish(SceneTaskWrapper delayTaskWrapper);

    void onDestroy();
}
