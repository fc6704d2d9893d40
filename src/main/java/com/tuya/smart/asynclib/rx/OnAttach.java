package com.tuya.smart.asynclib.rx;

/**
 * A source that starts handing values to an observer when the observer attaches.
 */
public interface OnAttach<T> {
    /** attaches observer to this source */
    void subscribe(Observer<? super T> observer);
}
