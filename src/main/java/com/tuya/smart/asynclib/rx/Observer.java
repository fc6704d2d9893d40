package com.tuya.smart.asynclib.rx;

/**
 * Receives the values an observable source hands on.
 */
public interface Observer<T> {
    /** called with each value */
    void onValue(T data);
}
