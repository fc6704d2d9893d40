/*
 * Declares what the cruise mode presenter reports: the current mode, and whether a change
 * succeeded or failed.
 */
package com.tuya.smart.camera.blackpanel.view;

import unnamed.CruiseMode;

public interface ICameraCruiseModeView {

    void showCruiseMode(CruiseMode p0);

    void showSuccess();

    void showFailure();
}
