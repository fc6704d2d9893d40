/*
 * Groups the mesh id, the application key and the proxy node so they travel as one value; all
 * fields are final and set only by the constructor.
 */
package com.tuya.sdk.sigmesh.bean;

/**
 * A SIG mesh as the phone holds it while linked into it: the mesh id, its application key (hex)
 * and the provisioned node the phone's messages go through (its proxy).
 */
public class TuyaSigMeshBean {
    private final String meshId;
    /**
     * Kept as the hex text it arrived in; code that needs the key bytes, e.g. for
     * SecureUtils.deriveKey, must decode it first.
     */
    private final String appkey;
    private final ProvisionedMeshNode provisionedMeshNode;

    public TuyaSigMeshBean(String meshId, String appkey, ProvisionedMeshNode provisionedMeshNode) {
        this.meshId = meshId;
        this.appkey = appkey;
        this.provisionedMeshNode = provisionedMeshNode;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getAppkey() {
        return appkey;
    }

    public ProvisionedMeshNode getProvisionedMeshNode() {
        return provisionedMeshNode;
    }
}
