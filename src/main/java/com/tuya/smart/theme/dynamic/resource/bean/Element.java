/*
 * A mutable tree node. The arrays start empty rather than null, so loops and toString work on a
 * fresh element; the setters store the arrays as given without copying. toString recurses through
 * the children: tag "shape" with one attribute a=1 and no children prints "<shape [a=1]>[]".
 */
package com.tuya.smart.theme.dynamic.resource.bean;

import java.util.Arrays;

/**
 * One element of a theme XML tree: its tag, attributes and child elements.
 */
public class Element {
    private String tag;
    private Attribute[] attributes = new Attribute[0];
    private Element[] children = new Element[0];

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Attribute[] getAttributes() {
        return attributes;
    }

    public void setAttributes(Attribute[] attributes) {
        this.attributes = attributes;
    }

    public Element[] getChildren() {
        return children;
    }

    public void setChildren(Element[] children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "<" + tag + " " + Arrays.toString(attributes) + ">" + Arrays.toString(children);
    }
}
