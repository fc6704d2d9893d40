/*
 * Plain holder of one schema entry, with every field a public string and matching accessors, so it
 * can be filled directly or through setters. Nothing here parses property; for value points it
 * holds the JSON that ValueSchemaBean's fields describe.
 */
package com.tuya.smart.android.device.bean;

/**
 * One data point of a product schema: its id, code, access mode ("rw", "ro", "wr"), kind
 * ("obj" or "raw"), and for obj points the value type ("bool", "value", "enum", "string",
 * "bitmap") with its property JSON (range, step, enum items, ...).
 */
public class SchemaBean {
    public String id;
    public String code;
    public String name;
    /**
     * Holds the raw text, compared against the strings in ModeEnum; this class does not hold the
     * enum itself.
     */
    public String mode;
    public String type;
    public String schemaType;
    /**
     * Kept as unparsed JSON text, so a caller must parse it according to the value type before
     * reading a range or step.
     */
    public String property;
    public String iconname;
    public String extContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(String schemaType) {
        this.schemaType = schemaType;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getIconname() {
        return iconname;
    }

    public void setIconname(String iconname) {
        this.iconname = iconname;
    }

    public String getExtContent() {
        return extContent;
    }

    public void setExtContent(String extContent) {
        this.extContent = extContent;
    }
}
