/*
 * Two outcomes for the address lookup: the local id as text, or an error string.
 */
package com.tuya.smart.bluemesh.callback;

/**
 * Answer to a request for a free group address (local id) in a mesh.
 */
public interface IMeshGetEnableGroupCallback {
    /** The free local id, four hex digits. */
    void onSuccess(String localId);

    void onError(String error);
}
