/*
 * Builds a TuyaSigMeshBean for a mesh id from the global session in MeshConfigManager, but only
 * when that session is in the same mesh and fully set.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;

/**
 * The SIG mesh the phone is linked into now (MeshConfigManager's session): its application key
 * and the node the session goes through (its proxy, known by its link).
 */
public class MeshBeanStore {
    private static final MeshBeanStore INSTANCE = new MeshBeanStore();

    public static MeshBeanStore getInstance() {
        return INSTANCE;
    }

    /** The mesh meshId while the session runs in it; null otherwise. */
    public TuyaSigMeshBean getMeshBean(String meshId) {
        MeshConfigManager session = MeshConfigManager.getInstance();
        // Locks the session object, which its synchronized setters also lock, so all fields come
        // from one setSession call.
        synchronized (session) {
            // Any missing piece (mesh id match, proxy mac, app key or key bundle) gives null
            // instead of a partial bean.
            if (meshId == null || !meshId.equals(session.getMeshId()) || session.getProxyMac() == null
                    || session.getAppKey() == null || session.getNetworkKeyBundle() == null) {
                return null;
            }
            ProvisionedMeshNode proxy = new ProvisionedMeshNode(session.getProxyMac(), null, null, 1, null,
                    session.getNetworkKeyBundle().networkKey);
            // The app key goes in as a hex string.
            return new TuyaSigMeshBean(meshId, HexFormatter.toHexString(session.getAppKey()), proxy);
        }
    }
}
