package com.tuya.smart.security.callback;

/**
 * Stands in for the security library's check callback: the outcome of an app integrity check
 * (the signature the app was signed with).
 */
public interface ICheckCallback {

    /** The outcome of a check. */
    enum a {
        CHECK_SUCCESS,
        CHECK_FAILED
    }

    void onCheck(a result);
}
