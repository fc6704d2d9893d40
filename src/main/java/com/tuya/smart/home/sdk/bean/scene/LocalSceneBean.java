/*
 * Serializable holder pairing a scene id and name with a gateway-side scene number; all three are
 * strings with no defaults, so each stays null until its setter runs.
 */
package com.tuya.smart.home.sdk.bean.scene;

/** A scene kept on a gateway: the scene id, its name and the gateway's own scene number. */
public class LocalSceneBean implements java.io.Serializable {
    private String id;
    private String name;
    private String localSceneId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocalSceneId() { return localSceneId; }
    public void setLocalSceneId(String localSceneId) { this.localSceneId = localSceneId; }
}
