package com.tuya.smart.control.bean;

/**
 * A rule the multi-control group comes from, as the cloud lists it (passed on whole).
 */
public class PanelMutilExprParentRules {
}
