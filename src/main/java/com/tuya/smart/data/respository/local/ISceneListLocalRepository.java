package com.tuya.smart.data.respository.local;

import java.util.List;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface ISceneListLocalRepository {
    List<SmartSceneBean> a();

    List<SmartSceneBean> b();

    List<SmartSceneBean> c();

    List<SmartSceneBean> d();

    List<SmartSceneBean> e();

    List<SmartSceneBean> f();

    void a(List<SceneBean> sceneBeans);
}
