/*
 * Abstract split-bundle service. enableSplit and symlinkBundleFiles report through callbacks
 * instead of return values, so callers continue their work inside those callbacks.
 */
package com.tuya.smart.panelsplitcaller.api;

import unnamed.Service2;

/**
 * Split-bundle support for RN panels: prepare, enable split mode, link a panel's split bundle.
 */
public abstract class PanelSplitCallerService extends Service2 {
    /** Prepares the split runtime before a split panel is checked. */
    public abstract void prepare();

    public abstract void enableSplit(EnableSplitCallback callback);

    public abstract void symlinkBundleFiles(String splitBundlePath, SymlinkCallback callback);
}
