/*
 * activatorLeadList starts as an empty ArrayList. The setter stores whatever it is given, null
 * included, so the getter's empty default holds only until setActivatorLeadList is called.
 */
package com.tuya.smart.activator.guide.api.bean;

/** The guide tip of the add-device list, as the cloud gives it (handed on to the screen whole). */
public class TyGuideInfoBean {
    private java.util.List<Object> activatorLeadList = new java.util.ArrayList<>();

    /** The lead entries of the tip; empty when there is nothing to show. */
    public java.util.List<Object> getActivatorLeadList() { return activatorLeadList; }
    public void setActivatorLeadList(java.util.List<Object> activatorLeadList) { this.activatorLeadList = activatorLeadList; }
}
