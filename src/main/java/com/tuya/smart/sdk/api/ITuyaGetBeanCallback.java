/*
 * One callback per bean; T is the bean type, and there is no error path.
 */
package com.tuya.smart.sdk.api;

/**
 * Told of each bean of one kind the SDK receives.
 */
public interface ITuyaGetBeanCallback<T> {
    void onResult(T bean);
}
