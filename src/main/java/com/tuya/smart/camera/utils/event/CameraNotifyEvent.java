/*
 * A single callback through which a CameraEvent reaches its receiver.
 */
package com.tuya.smart.camera.utils.event;

import unnamed.CameraEvent;

/**
 * Receiver of camera events posted on the SDK event bus.
 */
public interface CameraNotifyEvent {

    void onEventMainThread(CameraEvent cameraEvent);
}
