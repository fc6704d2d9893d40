/*
 * Records a finished provisioning. Every field is set once by the constructor and read through
 * getters; the mac, the unicast address and both keys can be read back. The arrays are stored and
 * returned as given, so a caller that changes one changes the node.
 */
package com.tuya.sdk.sigmesh.bean;

/**
 * A node the provisioner has provisioned: its link (mac), device UUID, unicast address, number of
 * elements, the device key both sides derived, and the network key it was given.
 */
public class ProvisionedMeshNode {
    private final String nodeMac;
    private final byte[] uuid;
    private final byte[] unicastAddress;
    private final int numberOfElements;
    private final byte[] deviceKey;
    private final byte[] networkKey;

    /**
     * No argument is checked; a null array is kept and handed back as null.
     */
    public ProvisionedMeshNode(String nodeMac, byte[] uuid, byte[] unicastAddress, int numberOfElements,
                               byte[] deviceKey, byte[] networkKey) {
        this.nodeMac = nodeMac;
        this.uuid = uuid;
        this.unicastAddress = unicastAddress;
        this.numberOfElements = numberOfElements;
        this.deviceKey = deviceKey;
        this.networkKey = networkKey;
    }

    public String getNodeMac() {
        return nodeMac;
    }

    public byte[] getUnicastAddress() {
        return unicastAddress;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public byte[] getNetworkKey() {
        return networkKey;
    }
}
