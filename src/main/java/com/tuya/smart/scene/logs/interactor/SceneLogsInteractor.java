package com.tuya.smart.scene.logs.interactor;

import unnamed.GetExceptionDetailCallback;
import unnamed.GetSceneLogDetailCallback;
import unnamed.GetSceneLogsCallback;

import java.util.List;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;

public interface SceneLogsInteractor {
    void getSceneLogs(long homeId, int pageNo, final GetSceneLogsCallback callback);

    void onSuccess(List<SceneLog> data);

    void onFailure();

    void searchSceneLogs(long homeId, int pageNo, final String sceneName, long sceneId, final GetSceneLogsCallback callback);

    void getSceneLogDetails(long homeId, String ruleId, int pageNo, final GetSceneLogDetailCallback callback);

    void getExceptionDetail(String actionId, final GetExceptionDetailCallback callback);
}
