/*
 * Declares a one-method callback, onContinue, which takes no arguments and returns nothing.
 */
package com.tuya.smart.camera.base.intercept;

public interface InterceptCallback {

    void onContinue();
}
