/*
 * Progress report for a running request, keyed by session id and request id.
 */
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface ProgressCallBack {

    void onProgress(int sessionId, int requestId, int progress, Object obj);
}
