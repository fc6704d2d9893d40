/*
 * One-method callback that a caller invokes on confirmation; it carries no data and returns
 * nothing.
 */
package com.tuya.smart.camera.blackpanel.view;

public interface RecordDialogConfirmCallback {

    void onConfirm();
}
