package com.tuya.smart.camera.base.intercept;

public interface IPanelActionIntercept {

    void a(String s, InterceptCallback callback);
}
