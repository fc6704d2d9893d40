/*
 * Declares the asynchronous lookups for scene run logs: a paged list for a home within a time
 * window, the detail entries of one rule's runs, and the exception detail of one action. Results
 * come back through callbacks, not return values.
 */
package com.tuya.smart.scene.logs.interactor.repository;

import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;

import java.util.List;

/** Where the scene run logs come from (the cloud), with the answers' callbacks. */
public interface SceneLogsRepository {
    void getSceneLogs(final long homeId, final long startTime, final long endTime, final int pageNo, final String sceneName, final long sceneId, final GetSceneLogsCallback callback);

    void getSceneLogDetails(final long homeId, final String ruleId, final long startTime, final long endTime, final int pageNo, final GetSceneLogDetailsCallback callback);

    void getSceneExceptionDetail(String actionId, GetSceneExceptionDetailCallback callback);

    interface GetSceneLogsCallback {
        void onSuccess(List<SceneLog> data);

        void onFailure();
    }

    interface GetSceneLogDetailsCallback {
        void onSuccess(List<SceneLogDetail> data);

        void onFailure();
    }

    /**
     * This callback has no failure method, so a caller learns nothing when the exception-detail
     * lookup fails.
     */
    interface GetSceneExceptionDetailCallback {
        void onSuccess(List<ExecExceptionDetail> detail);
    }
}
