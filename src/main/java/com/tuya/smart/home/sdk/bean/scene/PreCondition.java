/*
 * Serializable precondition of a scene: an id, a type string and a PreConditionExpr holding the
 * time window; SceneBean keeps these in its preConditions list.
 */
package com.tuya.smart.home.sdk.bean.scene;

/**
 * A condition checked before an automation runs (condType "timeCheck": its effective period).
 */
public class PreCondition implements java.io.Serializable {
    private String id;
    private String condType;
    /**
     * The window details; null until setExpr is called.
     */
    private PreConditionExpr expr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCondType() {
        return condType;
    }

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public PreConditionExpr getExpr() {
        return expr;
    }

    public void setExpr(PreConditionExpr expr) {
        this.expr = expr;
    }
}
