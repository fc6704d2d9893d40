/*
 * Getter-only counterpart of ConditionRespBean. The second constructor copies nine fields from a
 * response bean, and nothing else can set them. The response's name is not copied; only entityName
 * is.
 */
package com.tuya.smart.home.sdk.bean.scene;

public class ConditionActionBean {
    /**
     * Leaves every field at its default: ids 0, strings and collections null.
     */
    public ConditionActionBean() {
    }

    /**
     * A null resp throws a NullPointerException. operators, tasks and property are copied as
     * references, so both beans share those collections.
     */
    public ConditionActionBean(ConditionRespBean resp) {
        this.operators = resp.getOperators();
        this.id = resp.getId();
        this.newIcon = resp.getNewIcon();
        this.entityName = resp.getEntityName();
        this.entityType = resp.getEntityType();
        this.dpId = resp.getDpId();
        this.type = resp.getType();
        this.tasks = resp.getTasks();
        this.property = resp.getProperty();
    }

    private java.util.Map<String, Object> property;

    public java.util.Map<String, Object> getProperty() {
        return property;
    }

    /**
     * Raw List whose element type is not fixed, so callers cast its entries.
     */
    private java.util.List operators;
    private long id;
    private String newIcon;
    private String entityName;
    private int entityType;
    private long dpId;
    private String type;
    private java.util.HashMap<Object, Object> tasks;

    public java.util.HashMap<Object, Object> getTasks() {
        return tasks;
    }

    public long getDpId() {
        return dpId;
    }

    public String getType() {
        return type;
    }

    public java.util.List getOperators() {
        return operators;
    }

    public long getId() {
        return id;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getEntityType() {
        return entityType;
    }
}
