package com.tuya.android.mist.api;

/**
 * Stand-in for the Mist engine's template load result.
 */
public enum TemplateStatus {
    EXIST, FAIL
}
