/*
 * Success or failure result of a request, keyed by session and request id, with an extra object.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationCallBack {

    void onSuccess(int sessionId, int requestId, String data, Object obj);

    void onFailure(int sessionId, int requestId, int errCode, Object obj);
}
