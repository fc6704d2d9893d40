/*
 * Plain holder keyed by the data point's int id. Both descriptors are free strings, null until
 * set, so callers match them by string equality and must handle null.
 */
package com.tuyasmart.stencil.bean;

/**
 * The extra description of a data point in a product's schema: how its value is entered
 * (inputType, e.g. "percent", "countdown") and shown (inputStyle, e.g. "bright", "temp").
 */
public class SchemaExt {

    private int id;

    private String inputType;

    private String inputStyle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputStyle() {
        return inputStyle;
    }

    public void setInputStyle(String inputStyle) {
        this.inputStyle = inputStyle;
    }
}
