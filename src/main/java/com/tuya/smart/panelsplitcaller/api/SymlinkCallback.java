package com.tuya.smart.panelsplitcaller.api;

/**
 * Result of linking a panel's split bundle: a() on success, a(code) on failure.
 */
public interface SymlinkCallback {
    void a();

    void a(int errorCode);
}
