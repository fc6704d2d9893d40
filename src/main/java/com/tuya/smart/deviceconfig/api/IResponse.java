/*
 * A single no-argument callback, the one passed to startScan.
 */
package com.tuya.smart.deviceconfig.api;

/** Told when a device scan has something to show. */
public interface IResponse {
    void onResponse();
}
