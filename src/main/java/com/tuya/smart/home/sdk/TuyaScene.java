package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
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
        asyncRequest(params("tuya.m.linkage.rule.enable", id), Boolean.class, done(callback));
    }

    @Override
    public void disableScene(String id, IResultCallback callback) {
        asyncRequest(params("tuya.m.linkage.rule.disable", id), Boolean.class, done(callback));
    }

    @Override
    public void modifyScene(SceneBean sceneBean, final ITuyaResultCallback<SceneBean> callback) {
        ApiParams apiParams = params("tuya.m.linkage.rule.modify", sceneId);
        apiParams.putPostData("scene", JSON.toJSONString(sceneBean));
        asyncRequest(apiParams, SceneBean.class, new ResultListener<SceneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneBean scene, String apiName) {
                if (callback != null) callback.onSuccess(scene);
            }
        });
    }

    @Override
    public void deleteScene(IResultCallback callback) {
        asyncRequest(params("tuya.m.linkage.rule.remove", sceneId), Boolean.class, done(callback));
    }
}
