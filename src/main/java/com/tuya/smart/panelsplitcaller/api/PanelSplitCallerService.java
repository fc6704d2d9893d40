package com.tuya.smart.panelsplitcaller.api;

import unnamed.Service2;

/**
 * Split-bundle support for RN panels: prepare, enable split mode, link a panel's split bundle.
 */
public abstract class PanelSplitCallerService extends Service2 {
    /** Prepares the split runtime before a split panel is checked. */
    public abstract void a();

    public abstract void a(EnableSplitCallback callback);

    public abstract void a(String splitBundlePath, SymlinkCallback callback);
}
