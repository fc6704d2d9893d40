package com.tuya.smart.asynclib.rx;

/**
 * Something that can be disposed; once disposed it hands on nothing more.
 */
public interface Disposable {
    /** whether it is disposed */
    boolean isDisposed();
}
