package com.tuya.share.core;

/**
 * Outcome of a share: success, cancelled, or failed with a code and message.
 */
public interface ShareCallback {
    /** Shared. */
    void a();

    /** Cancelled by the user. */
    void b();

    /** Failed. */
    void a(int code, String message);
}
