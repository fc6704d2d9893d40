package com.tuya.smart.network.error.api;

import android.content.Context;

import unnamed.Service2;

/**
 * Service that turns a network error code into a tip the user sees.
 */
public abstract class AbsNetworkErrorHandlerService extends Service2 {

    /** Shows the tip for the error code; true when a tip was shown. */
    public abstract boolean handleNetworkError(Context context, String errorCode);

    /** Shows the tip for the error code, or errorMsg for codes without their own tip. */
    public abstract boolean handleNetworkError(Context context, String errorCode, String errorMsg);

    /** The tip text for the error code, empty when it has none. */
    public abstract String getErrorMessage(Context context, String errorCode);
}
