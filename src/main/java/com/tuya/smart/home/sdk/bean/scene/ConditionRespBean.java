/*
 * Serializable mutable bean for one condition kind as the cloud lists it; ConditionActionBean's
 * constructor reads every field from it except name. Its collections are raw or Object-valued:
 * operators is a raw List, tasks a HashMap of Object and property a Map of Object. Readers cast
 * values themselves; for example, a min read from property comes back as an Object.
 */
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

/**
 * A condition kind as the cloud lists it: id, name, entity type, icon and the operators it allows.
 */
public class ConditionRespBean implements java.io.Serializable {
    private long id;
    /**
     * Separate from entityName, and the one field ConditionActionBean does not copy.
     */
    private String name;
    private String entityName;
    private int entityType;
    private String type;
    private String newIcon;
    /**
     * Raw List of whatever the cloud sent; ConditionActionBean keeps the same instance, not a
     * copy.
     */
    private List operators;
    /**
     * Reads 0 when unset, since it is a primitive long.
     */
    private long dpId;
    private java.util.HashMap<Object, Object> tasks;
    /** The kind's values: {"type": "enum", "enums": {...}} or {"type": "value", "min", "max", ...}. */
    private java.util.Map<String, Object> property;

    public java.util.Map<String, Object> getProperty() { return property; }
    public void setProperty(java.util.Map<String, Object> property) { this.property = property; }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    public int getEntityType() { return entityType; }
    public void setEntityType(int entityType) { this.entityType = entityType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getNewIcon() { return newIcon; }
    public void setNewIcon(String newIcon) { this.newIcon = newIcon; }
    public java.util.HashMap<Object, Object> getTasks() { return tasks; }
    public void setTasks(java.util.HashMap<Object, Object> tasks) { this.tasks = tasks; }
    public long getDpId() { return dpId; }
    public void setDpId(long dpId) { this.dpId = dpId; }
    public List getOperators() { return operators; }
    public void setOperators(List operators) { this.operators = operators; }
}
