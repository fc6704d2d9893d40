/*
 * Receives a click's string id with an InterceptCallback for the answer.
 */
package com.tuya.smart.camera.base.intercept;

public interface IPanelActionIntercept {

    void interceptClick(String s, InterceptCallback callback);
}
