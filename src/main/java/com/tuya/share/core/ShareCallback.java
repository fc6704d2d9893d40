package com.tuya.share.core;

/**
 * Outcome of a share: success, cancelled, or failed with a code and message.
 */
public interface ShareCallback {
    /** Shared. */
    void onSuccess();

    /** Cancelled by the user. */
    void onCancel();

    /** Failed. */
    void onError(int code, String message);
}
