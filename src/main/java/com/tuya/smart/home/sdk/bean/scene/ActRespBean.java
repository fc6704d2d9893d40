/*
 * Serializable bean for a scene action kind as the cloud sends it; ActionBean's constructor copies
 * all six of its fields. tasks is a raw HashMap with Object keys and values, so callers cast what
 * they read from it.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.HashMap;

/** A device function the cloud offers as a scene action: data point id, name, kind and values. */
public class ActRespBean implements java.io.Serializable {
    private long id;
    private long dpId;
    private String name;
    private String type;
    private int entityType;
    /**
     * ActionBean keeps this same map instance, not a copy, so changes made through either bean
     * show in both.
     */
    private HashMap<Object, Object> tasks;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getDpId() { return dpId; }
    public void setDpId(long dpId) { this.dpId = dpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getEntityType() { return entityType; }
    public void setEntityType(int entityType) { this.entityType = entityType; }
    public HashMap<Object, Object> getTasks() { return tasks; }
    public void setTasks(HashMap<Object, Object> tasks) { this.tasks = tasks; }
}
