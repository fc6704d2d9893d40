/*
 * Holds what a scanned code resolves to: an action name and an untyped payload whose runtime type
 * the caller must check before casting.
 */
package com.tuya.smart.scan.bean;

/** What the cloud made of a scanned code: the action to take and its data. */
public class ScanBean {
    private String actionName;
    private Object actionData;

    public String getActionName() { return actionName; }
    public void setActionName(String actionName) { this.actionName = actionName; }
    public Object getActionData() { return actionData; }
    public void setActionData(Object actionData) { this.actionData = actionData; }
}
