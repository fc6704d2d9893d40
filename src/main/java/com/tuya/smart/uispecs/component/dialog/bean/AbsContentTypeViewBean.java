/*
 * Base holder for every kind of dialog page: subclasses add their own fields and inherit a page
 * position and an untyped current value, which default to 0 and null.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * The data of one dialog page: its position among the pages and the value chosen on it (null
 * while unchanged).
 */
public abstract class AbsContentTypeViewBean {

    private int position;

    private Object currentObject;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getCurrentObject() {
        return currentObject;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }
}
