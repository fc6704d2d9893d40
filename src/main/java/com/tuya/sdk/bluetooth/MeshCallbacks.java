/*
 * Holds the success and failure callback that mesh commands in this package report through.
 */
package com.tuya.sdk.bluetooth;

/**
 * Result callbacks of mesh commands.
 */
public interface MeshCallbacks {

    /**
     * Outcome of one command sent to a mesh node.
     */
    interface Callback2 {
        void onSuccess();

        void onFailure(String code, String error);
    }
}
