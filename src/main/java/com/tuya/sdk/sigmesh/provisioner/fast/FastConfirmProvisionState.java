/*
 * Carries only the source address and parameters through DeviceConfig2; it decodes nothing itself,
 * so its arrival is the whole signal.
 */
package com.tuya.sdk.sigmesh.provisioner.fast;

import com.tuya.sdk.bluetooth.DeviceConfig2;

/**
 * A node's answer to the fast batch's confirmation: the node (its source address) took the
 * network's provisioning data.
 */
public class FastConfirmProvisionState extends DeviceConfig2 {

    public FastConfirmProvisionState(int srcAddress, byte[] parameters) {
        super(srcAddress, parameters);
    }
}
