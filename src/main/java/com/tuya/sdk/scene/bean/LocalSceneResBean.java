/*
 * Plain serializable holder with a getter and setter per field and no checks. LocalSceneConverter
 * reads each field into an SDK LocalSceneBean.
 */
package com.tuya.sdk.scene.bean;

/** A scene a gateway keeps locally, as the cloud lists it: scene id, name and the gateway's scene number. */
public class LocalSceneResBean implements java.io.Serializable {
    /**
     * ruleId becomes the id of the LocalSceneBean built from this entry in LocalSceneConverter.
     */
    private String ruleId;
    private String name;
    private String localSceneId;

    public String getRuleId() { return ruleId; }
    public void setRuleId(String ruleId) { this.ruleId = ruleId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocalSceneId() { return localSceneId; }
    public void setLocalSceneId(String localSceneId) { this.localSceneId = localSceneId; }
}
