/*
 * Starts, stops and clears a SIG mesh provisioning run, with progress sent to a ProvisionListener.
 */
package com.tuya.sdk.bluetooth;

/** A SIG mesh provisioning run as its caller drives it. */
public interface SigMeshActivatorListener {
    void start(ProvisionListener listener);

    void stopActivator();

    void clearDevices();
}
