/*
 * Single-method callback through which PanelSplitCallerService.enableSplit reports completion.
 */
package com.tuya.smart.panelsplitcaller.api;

/**
 * Told when split bundles have been enabled.
 */
public interface EnableSplitCallback {
    void onEnabled();
}
