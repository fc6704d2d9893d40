/*
 * Declares a single asynchronous load of one scene's or automation's detail by scene id, with the
 * result handed to a callback rather than returned.
 */
package com.tuya.smart.scene.logs.interactor;

import java.util.List;
import com.tuya.smart.scene.base.bean.SmartSceneBean;

public interface SceneAndAutoInteractor {
    void getSceneAndAutoDetail(final String sceneId, final GetSceneAndAutoDetailCallback callback);

    /** The detail callback under the name the log presenter uses: a failure carries the request id. */
    interface GetSceneAndAutoDetailCallback extends unnamed.GetSceneAndAutoDetailCallback {
        void onFailure(int requestID);

        @Override
        default void onError(int requestID) {
            // Forwards onError with the same request id, so implementers write only onFailure.
            onFailure(requestID);
        }
    }


}
