/*
 * Runs, enables, disables, edits and deletes a scene through cloud calls that name the scene as
 * "ruleId". executeScene and deleteScene use the id given to the constructor, while enableScene
 * and disableScene use the id passed to them. done() maps the Boolean answer onto the plain
 * success or error callback, and no scene state is cached here. Edits and deletes go through a new
 * SceneModel created for each call.
 */
package com.tuya.smart.home.sdk;

import com.tuya.sdk.scenelib.SceneModel;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaScene;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * One scene, kept and run by the cloud: running it makes the cloud carry out its actions (a
 * data-point action reaches its device, whose report comes back on the device channel).
 */
public class TuyaScene extends Business implements ITuyaScene {

    /**
     * Fixed at construction and used by executeScene and deleteScene.
     */
    private final String sceneId;

    public TuyaScene(String sceneId) {
        this.sceneId = sceneId;
    }

    private ApiParams params(String api, String id) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ruleId", id);
        return apiParams;
    }

    /**
     * The Boolean result is discarded, so success means only that the cloud accepted the request;
     * a null callback is allowed.
     */
    private static ResultListener<Boolean> done(final IResultCallback callback) {
        return new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onSuccess();
            }
        };
    }

    @Override
    public void executeScene(IResultCallback callback) {
        asyncRequest(params("tuya.m.linkage.rule.trigger", sceneId), Boolean.class, done(callback));
    }

    @Override
    public void enableScene(String id, IResultCallback callback) {
        // Uses the argument id and not sceneId, so one instance can enable any scene.
        asyncRequest(params("tuya.m.linkage.rule.enable", id), Boolean.class, done(callback));
    }

    @Override
    public void disableScene(String id, IResultCallback callback) {
        // Like enableScene, this acts on the id passed in.
        asyncRequest(params("tuya.m.linkage.rule.disable", id), Boolean.class, done(callback));
    }

    /** Saved through the scene model, which puts the phone's geofences of the saved conditions. */
    @Override
    public void modifyScene(SceneBean sceneBean, final ITuyaResultCallback<SceneBean> callback) {
        new SceneModel().saveScene(sceneBean, callback);
    }

    /** Deleted through the scene model, which removes the scene's geofences from the phone. */
    @Override
    public void deleteScene(IResultCallback callback) {
        new SceneModel().deleteScene(sceneId, callback);
    }
}
