/*
 * Describes one kind of condition that can be picked: type, names, id, operators, icon and an
 * IProperty for its values. The second constructor copies the entity name into name and the type
 * from a ConditionActionBean, then turns its raw property map into an EnumProperty or
 * ValueProperty by a fastjson round trip.
 */
package com.tuya.smart.home.sdk.bean.scene.condition;

import com.tuya.smart.home.sdk.bean.scene.condition.property.IProperty;

public class ConditionListBean {
    public ConditionListBean() {
    }

    public ConditionListBean(com.tuya.smart.home.sdk.bean.scene.ConditionActionBean data) {
        // Only name is filled from the entity name; the entityName field stays unset by this
        // constructor.
        this.name = data.getEntityName();
        this.type = data.getType();
        // the kind's values as their property class
        java.util.Map<String, Object> values = data.getProperty();
        // With no property map, property stays null.
        if (values != null) {
            String json = com.alibaba.fastjson.JSON.toJSONString(values);
            // Only a "type" of exactly "enum" picks EnumProperty; anything else, a missing type
            // included, picks ValueProperty, so {"min":0,"max":100} becomes a ValueProperty with
            // min 0 and max 100.
            this.property = "enum".equals(values.get("type"))
                    ? com.alibaba.fastjson.JSON.parseObject(json, com.tuya.smart.home.sdk.bean.scene.condition.property.EnumProperty.class)
                    : com.alibaba.fastjson.JSON.parseObject(json, com.tuya.smart.home.sdk.bean.scene.condition.property.ValueProperty.class);
        }
    }

    private int entityType;
    private String type;
    private IProperty property;
    private String name;
    private String entityName;
    private long id;
    private java.util.List operators;
    private String newIcon;

    public int getEntityType() {
        return entityType;
    }

    public String getType() {
        return type;
    }

    public IProperty getProperty() {
        return property;
    }

    public String getName() {
        return name;
    }

    public String getEntityName() {
        return entityName;
    }

    public long getId() {
        return id;
    }

    public java.util.List getOperators() {
        return operators;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public void setOperators(java.util.List operators) {
        this.operators = operators;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }
}
