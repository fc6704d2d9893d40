/*
 * Read-only view of an action kind. It has getters only, so its fields are either set by the
 * copying constructor or stay at their defaults.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.HashMap;

/** A scene action kind made from the cloud's answer. */
public class ActionBean implements java.io.Serializable {
    private long id;
    private long dpId;
    private String name;
    private String type;
    private int entityType;
    private HashMap<Object, Object> tasks;

    /**
     * Leaves the ids at 0 and everything else null.
     */
    public ActionBean() {
    }

    /**
     * Copies the fields one by one; a null resp throws a NullPointerException at the first getter
     * call. tasks is shared with resp, not copied.
     */
    public ActionBean(ActRespBean resp) {
        id = resp.getId();
        dpId = resp.getDpId();
        name = resp.getName();
        type = resp.getType();
        entityType = resp.getEntityType();
        tasks = resp.getTasks();
    }

    public long getId() { return id; }
    public long getDpId() { return dpId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public int getEntityType() { return entityType; }
    public HashMap<Object, Object> getTasks() { return tasks; }
}
