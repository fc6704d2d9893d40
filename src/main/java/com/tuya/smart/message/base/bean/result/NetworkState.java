/*
 * Immutable: LOADING and SUCCESS are shared instances with null error fields, while each failure
 * is a new instance built by falied.
 */
package com.tuya.smart.message.base.bean.result;

/**
 * State of a request: LOADING, SUCCESS, or a failure with the cloud's code and message.
 */
public class NetworkState {
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;

    public static final NetworkState LOADING = new NetworkState(STATUS_LOADING, null, null);
    public static final NetworkState SUCCESS = new NetworkState(STATUS_SUCCESS, null, null);

    /**
     * Compare against the STATUS_ constants; the error fields are non-null only if falied was
     * given non-null values.
     */
    public final int status;
    public final String errorCode;
    public final String errorMsg;

    private NetworkState(int status, String errorCode, String errorMsg) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static NetworkState falied(String errorCode, String errorMsg) {
        return new NetworkState(STATUS_FAILED, errorCode, errorMsg);
    }
}
