package com.tuya.smart.domain.api.callback;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

/** Told what changed for the scene list: the scenes, the collections, a device's scenes, the home. */
public interface ISceneListenerCallback {
    /** The home's scenes changed. */
    void onSceneListUpdate();

    /** The collections changed. */
    void onCollectionsUpdate();

    /** A device's scene list changed. */
    void onDevSceneListUpdate(List<SceneBean> list);

    /** The current home changed. */
    void onHomeChanged(long homeId, String homeName);
}
