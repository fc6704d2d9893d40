/*
 * Declares the log page's data calls, each answering through a callback instead of returning a
 * value. The list calls share GetSceneLogsCallback, so plain fetches, searches and keyset paging
 * all deliver a List of SceneLog.
 */
package com.tuya.smart.scene.logs.interactor;

import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;

import java.util.List;

/** The scene log page's use cases: a week of runs, searching them, one run's details and errors. */
public interface SceneLogsInteractor {
    /**
     * SceneLogsActivity calls this with pages counted from 1.
     */
    void getSceneLogs(long homeId, int pageNo, final GetSceneLogsCallback callback);

    void searchSceneLogs(long homeId, int pageNo, final String sceneName, long sceneId, final GetSceneLogsCallback callback);

    /** The page after the row shown last (keyset: that row's event id and run time), at most size rows. */
    void getMoreSceneLogs(long homeId, int size, String lastEventId, long lastExecTime, final GetSceneLogsCallback callback);

    void getSceneLogDetails(long homeId, String ruleId, int pageNo, final GetSceneLogDetailCallback callback);

    void getExceptionDetail(String actionId, final GetExceptionDetailCallback callback);

    interface GetSceneLogsCallback {
        void onSuccess(List<SceneLog> data);

        void onFailure();
    }

    interface GetSceneLogDetailCallback {
        void onSuccess(List<SceneLogDetail> data);

        void onFailure();
    }

    /**
     * Declares only onSuccess, unlike the other two callbacks.
     */
    interface GetExceptionDetailCallback {
        void onSuccess(List<ExecExceptionDetail> detail);
    }
}
