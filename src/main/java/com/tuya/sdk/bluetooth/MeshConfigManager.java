/*
 * A process-wide singleton that holds one mesh session at a time. setSession replaces all five
 * values together, and every getter is synchronized on the same instance, so a reader never sees
 * half of an update. MeshBeanStore and MeshConfigMessage read it to build and address messages.
 */
package com.tuya.sdk.bluetooth;

/**
 * The phone's current session in a SIG mesh: which mesh, the node it is linked to as proxy, the
 * phone's own mesh address, and the network and application keys its messages are sealed with.
 * Empty (no mesh id) until a session is set.
 */
public class MeshConfigManager {
    private static final MeshConfigManager INSTANCE = new MeshConfigManager();

    private String meshId;
    private String proxyMac;
    private int meshAddress;
    private NetworkKeyBundle networkKeyBundle;
    private byte[] appKey;

    public static MeshConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * No checks are made: any argument may be null, and the previous session is gone afterwards.
     */
    public synchronized void setSession(String meshId, String proxyMac, int meshAddress, NetworkKeyBundle networkKeyBundle, byte[] appKey) {
        this.meshId = meshId;
        this.proxyMac = proxyMac;
        this.meshAddress = meshAddress;
        this.networkKeyBundle = networkKeyBundle;
        this.appKey = appKey;
    }

    public synchronized String getMeshId() {
        return meshId;
    }

    public synchronized String getProxyMac() {
        return proxyMac;
    }

    /** The session's id: the mac of the proxy node it runs through. */
    public synchronized String getSessionId() {
        // Same value as getProxyMac, so it changes whenever the proxy does.
        return proxyMac;
    }

    public synchronized int getMeshAddress() {
        return meshAddress;
    }

    /** The phone's mesh address as the two bytes a message's source takes. */
    public synchronized byte[] getLocalAddress() {
        // Converted on every call; the byte order is ShortBytesUtil's.
        return ShortBytesUtil.shortToBytes(meshAddress);
    }

    public synchronized NetworkKeyBundle getNetworkKeyBundle() {
        return networkKeyBundle;
    }

    public synchronized byte[] getAppKey() {
        // Returns the stored array itself, so callers share it.
        return appKey;
    }
}
