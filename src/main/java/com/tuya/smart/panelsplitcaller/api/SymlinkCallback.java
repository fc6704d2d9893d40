/*
 * Callback interface that PanelSplitCallerService.symlinkBundleFiles uses to report its outcome.
 */
package com.tuya.smart.panelsplitcaller.api;

/**
 * Result of linking a panel's split bundle: onSuccess() on success, onFailure(code) on failure.
 */
public interface SymlinkCallback {
    void onSuccess();

    void onFailure(int errorCode);
}
