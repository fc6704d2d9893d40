/*
 * An immutable record of five strings fixed by the constructor. Only name and value have getters;
 * namespace, prefix and type are kept but not read here. toString joins name and value: name
 * "textSize" with value "12sp" prints "textSize=12sp", and a null value prints "null".
 */
package com.tuya.smart.theme.dynamic.resource.bean;

/**
 * One attribute of a theme XML element.
 */
public class Attribute {
    private final String namespace;
    private final String prefix;
    private final String name;
    private final String value;
    private final String type;

    public Attribute(String namespace, String prefix, String name, String value, String type) {
        this.namespace = namespace;
        this.prefix = prefix;
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
