/*
 * Single-value enum that a caller sets on a ScanRequest through its builder.
 */
package com.tuya.sdk.blescan;

/**
 * How a scan request joins the running scan: ADD runs it beside the others.
 */
public enum FilterTypeEnum {
    ADD
}
