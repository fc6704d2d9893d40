/*
 * Has a single abstract method, so a lambda can implement it.
 */
package com.tuya.smart.deviceconfig.base.interfaces;

/** Told the new value (e.g. a device's new name) once it was saved. */
public interface ISuccessCallback {
    void a(String value);
}
