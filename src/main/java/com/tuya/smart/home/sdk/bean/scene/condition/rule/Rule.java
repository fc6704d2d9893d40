/*
 * Holds a condition's expression as a three-element list that subclasses fill through expr, so
 * every rule sends the same [key, operator, value] shape.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.List;

/**
 * A condition rule: the expression the cloud checks, [left, operator, right] with the left side
 * written "$" + the data point or field name.
 */
public class Rule implements java.io.Serializable {
    protected List<Object> expr;

    public List<Object> getExpr() {
        return expr;
    }

    public void setExpr(List<Object> expr) {
        this.expr = expr;
    }

    /**
     * Example: expr("temp", ">", 30) gives ["$temp", ">", 30]; the value keeps its own type.
     */
    protected static List<Object> expr(String key, String operator, Object value) {
        List<Object> list = new java.util.ArrayList<>();
        list.add("$" + key);
        list.add(operator);
        list.add(value);
        return list;
    }
}
