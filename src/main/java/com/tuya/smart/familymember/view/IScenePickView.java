package com.tuya.smart.familymember.view;

import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import java.util.List;

public interface IScenePickView {

    void a(String arg0, String arg1);

    void a(List<SceneAuthBean> arg0);

    void b(String arg0, String arg1);

    void c(List<SceneAuthBean> arg0);

    void b(List<SceneAuthBean> arg0);
}
