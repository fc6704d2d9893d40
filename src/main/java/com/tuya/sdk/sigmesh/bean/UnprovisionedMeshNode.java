/*
 * Carries the state of one provisioning run. The identity fields are fixed at construction and the
 * unicast address is set later. The public fields stay null or zero until code outside this class
 * assigns them as the exchange proceeds.
 */
package com.tuya.sdk.sigmesh.bean;

import java.security.KeyPair;
import java.util.UUID;

/**
 * A node being provisioned: its device UUID, name and product, the address it is to get, the
 * network key it is to be given, and what the provisioning exchange has gathered so far (the
 * invite, capabilities and start parameters, both public keys, the ECDH secret, the randoms and
 * the confirmation salt).
 */
public class UnprovisionedMeshNode {
    private final UUID deviceUuid;
    private final String nodeName;
    private final String productId;
    /**
     * Null until setUnicastAddress is called.
     */
    private byte[] unicastAddress;

    /**
     * Public and unguarded, so any code holding the node can change these, and nothing here checks
     * their lengths.
     */
    public byte[] networkKey;
    public int keyIndex;
    public int ivIndex;

    public byte[] invite;
    public ProvisioningCapabilities capabilities;
    public byte[] start;
    /**
     * The provisioner's own key pair for the ECDH step; provisionerPublicKey is a separate field
     * and is not derived from this pair here.
     */
    public KeyPair provisionerKeyPair;
    public byte[] provisionerPublicKey;
    public byte[] devicePublicKey;
    public byte[] sharedSecret;
    public byte[] confirmationSalt;
    public byte[] provisionerRandom;
    public byte[] deviceRandom;

    public UnprovisionedMeshNode(UUID deviceUuid, String nodeName, String productId) {
        this.deviceUuid = deviceUuid;
        this.nodeName = nodeName;
        this.productId = productId;
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

    public byte[] getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(byte[] unicastAddress) {
        this.unicastAddress = unicastAddress;
    }
}
