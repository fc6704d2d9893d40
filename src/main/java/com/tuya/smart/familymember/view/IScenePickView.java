/*
 * Callbacks for the scene picker. Manual scenes and automations arrive as two separate lists, and
 * loading and saving each have their own error callback.
 */
package com.tuya.smart.familymember.view;

import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import java.util.List;

public interface IScenePickView {

    void showLoadError(String error, String errorCode);

    void showAutoScenes(List<SceneAuthBean> scenes);

    void showSaveError(String error, String errorCode);

    void onScenesSaved(List<SceneAuthBean> saved);

    void showManualScenes(List<SceneAuthBean> scenes);
}
