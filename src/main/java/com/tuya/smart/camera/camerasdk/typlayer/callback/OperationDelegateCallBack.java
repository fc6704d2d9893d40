/*
 * Like OperationCallBack without the extra object: success gives data text, failure an error code.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
