/*
 * Two-way answer: onProceed to continue, onCancel to stop.
 */
package com.tuya.smart.camera.base.callback;

public interface RecordCallback {

    void onProceed();

    void onCancel();
}
