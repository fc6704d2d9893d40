package com.tuya.smart.scene.edit.model;

import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface IBaseSceneModel {
    void c();

    boolean d();

    List<SceneTask> e();

    void a(SceneTask sceneTask, int deviceSize);

    void f();

    void g();

    String h();

    void a(SmartSceneBean sceneBean);

    void b(SmartSceneBean sceneBean);

    void c(SmartSceneBean sceneBean);

    List<SceneTask> i();

    void a(SceneCondition sceneCondition, int deviceSize);

    void j();

    List<SceneCondition> k();

    List<SceneCondition> a(String str);

    SmartSceneBean l();

    List<SceneCondition> m();

    boolean n();

    boolean o();

    void a(boolean isSticky);

    int p();

    void a(int matchType);

    List<SceneTask> q();

    void a(List<SceneTask> sceneTaskList, List<SceneTask> taskList);

    void a(List<SceneTask> taskWithoutDeleted);

    void b(int code);

    boolean r();

    void s();

    void b(final String sceneId);

    void c(final String sceneId);

    void b(boolean requestNewData);



    boolean t();
}
