package com.tuya.smart.domain.api.api;

import com.tuya.smart.domain.api.callback.ITuyaSceneListDataCallback;
import com.tuya.smart.domain.api.callback.ITuyaSceneResultCallback;
import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListUseCase {
    void a(long gid, final ITuyaSceneListDataCallback callback);

    void b(long gid, final ITuyaSceneListDataCallback callback);

    void c(long gid, final ITuyaSceneListDataCallback callback);

    void a(long homeId, final ITuyaSceneResultCallback<Object> callback);

    void a();

    boolean b();

    List<SmartSceneBean> c();

    List<SmartSceneBean> d();

    List<SmartSceneBean> e();

    List<SmartSceneBean> f();

    List<SmartSceneBean> g();

    List<SmartSceneBean> h();

    void a(List<SceneBean> sceneBean);

    void a(long devId);

    void i();
}
