/*
 * Turns either a scene action or a scene condition into one row model for the device task list.
 * Each constructor copies the fields its source has and leaves the rest at their defaults, so
 * which getters return data depends on the constructor used. Only the condition path fills
 * operators and valueSchemaBean, and only the action path fills entityType.
 */
package com.tuya.smart.home.sdk.bean.scene.dev;

import java.util.HashMap;

public class TaskListBean {
    public TaskListBean() {
    }

    /**
     * Copies id, data point, name, type, entity type and tasks; operators and valueSchemaBean stay
     * null.
     */
    public TaskListBean(com.tuya.smart.home.sdk.bean.scene.ActionBean action) {
        this.id = action.getId();
        this.dpId = action.getDpId();
        this.name = action.getName();
        this.type = action.getType();
        this.entityType = action.getEntityType();
        this.tasks = action.getTasks();
    }

    /**
     * The property is written out as a JSON string and parsed back as a ValueSchemaBean, which
     * converts whatever object getProperty returns by matching field names; a null property leaves
     * valueSchemaBean null.
     */
    public TaskListBean(com.tuya.smart.home.sdk.bean.scene.ConditionActionBean condition) {
        this.id = condition.getId();
        this.name = condition.getEntityName();
        this.operators = condition.getOperators();
        this.dpId = condition.getDpId();
        this.type = condition.getType();
        this.tasks = condition.getTasks();
        // a value point's range, step, scale and unit
        this.valueSchemaBean = condition.getProperty() == null ? null
                : com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(condition.getProperty()),
                com.tuya.smart.android.device.bean.ValueSchemaBean.class);
    }

    private long dpId;
    private String type;
    private java.util.List operators;
    private com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean condCalExtraInfo;
    private String name;
    /**
     * Zero after the condition constructor unless setEntityType supplies it.
     */
    private int entityType;
    private HashMap<Object, Object> tasks;
    private com.tuya.smart.android.device.bean.ValueSchemaBean valueSchemaBean;
    private long id;

    public long getDpId() {
        return dpId;
    }

    public String getType() {
        return type;
    }

    public java.util.List getOperators() {
        return operators;
    }

    public com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean getCondCalExtraInfo() {
        return condCalExtraInfo;
    }

    public String getName() {
        return name;
    }

    public int getEntityType() {
        return entityType;
    }

    public HashMap<Object, Object> getTasks() {
        return tasks;
    }

    public com.tuya.smart.android.device.bean.ValueSchemaBean getValueSchemaBean() {
        return valueSchemaBean;
    }

    public long getId() {
        return id;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }
}
