package com.tuya.smart.home.sdk.bean.scene;

public class ConditionActionBean {
    public ConditionActionBean() {
    }

    public ConditionActionBean(ConditionRespBean resp) {
        this.operators = resp.getOperators();
        this.id = resp.getId();
        this.newIcon = resp.getNewIcon();
        this.entityName = resp.getEntityName();
        this.entityType = resp.getEntityType();
    }

    private java.util.List operators;
    private String id;
    private String newIcon;
    private String entityName;
    private int entityType;

    public java.util.List getOperators() {
        return operators;
    }

    public String getId() {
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
