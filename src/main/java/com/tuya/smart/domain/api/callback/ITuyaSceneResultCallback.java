/*
 * Result callback whose onSuccess takes a plain Object whatever T is, so T adds no type checking.
 */
package com.tuya.smart.domain.api.callback;

public interface ITuyaSceneResultCallback<T> {
    void onSuccess(Object p0);

    void onError(String p0, String p1);
}
