package com.tuya.smart.domain.api.callback;

public interface ITuyaSceneResultCallback<T> {
    void a(Object p0);

    void a(String p0, String p1);
}
