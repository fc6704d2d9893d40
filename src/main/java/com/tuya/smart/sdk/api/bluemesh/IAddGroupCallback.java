/*
 * Outcome of adding a group: the new group's numeric id, or an error.
 */
package com.tuya.smart.sdk.api.bluemesh;

public interface IAddGroupCallback {
    void onSuccess(long groupId);

    void onError(String errorCode, String errorMsg);
}
