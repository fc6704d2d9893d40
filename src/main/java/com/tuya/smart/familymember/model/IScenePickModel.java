/*
 * Loads and saves the scenes a member may run in a home.
 */
package com.tuya.smart.familymember.model;

import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import java.util.List;

public interface IScenePickModel {

    void loadAuthScenes(long homeId, long memberId);

    void saveAuthScenes(long homeId, long memberId, List<SceneAuthBean> sceneAuths);
}
