package com.tuya.smart.commonbiz.api.family;

/**
 * The family observer the lists use.
 */
public interface OnFamilyChangeExObserver2 extends OnFamilyChangeExObserver {
}
