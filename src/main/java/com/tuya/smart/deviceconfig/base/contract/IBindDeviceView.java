/*
 * The one-letter methods are the page's callbacks; only b carries data, the failure message, and
 * the rest take nothing.
 */
package com.tuya.smart.deviceconfig.base.contract;

/** A device-binding page: failed (b with the message), device paired (d), added (c), cancelled (f). */
public interface IBindDeviceView {
    void b(String message);

    void c();

    void d();

    void f();
}
