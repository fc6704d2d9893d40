/*
 * Plain data holder whose four fields are filled through setters and read back unchanged through
 * getters. entityType is an int code that stays 0 until it is set, and no field is checked.
 */
package com.tuyasmart.stencil.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

/** A condition kind as the condition list gets it: the point (sub id) of an entity and its schema. */
public class ConditionActionRespBean {
    private SchemaBean property;
    private String entitySubId;
    private int entityType;
    private String entityName;

    public SchemaBean getProperty() {
        return property;
    }

    public void setProperty(SchemaBean property) {
        this.property = property;
    }

    public String getEntitySubId() {
        return entitySubId;
    }

    public void setEntitySubId(String entitySubId) {
        this.entitySubId = entitySubId;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
