package com.tuya.smart.scene.main.model;

import java.util.List;
import com.tuya.smart.scene.base.bean.SceneTaskWrapper;

public interface ISceneExecuteModel {
    void a();

    Object b();

    Object c();

    Object d();

    Object e();

    void a(com.tuya.smart.scene.base.bean.SceneTaskWrapper p0);

    Object a(String p0);

    List<Integer> getDelayTimes();

    List<SceneTaskWrapper> getDelayTasks();

    List<SceneTaskWrapper> getTaskWrappers();

    boolean markTimeouts();

    boolean markTimeout(String devId);

    String getSceneName();

    void markDelayFinish(SceneTaskWrapper delayTaskWrapper);
}
