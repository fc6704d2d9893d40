/*
 * Callback for creating a group timer; errors arrive as a code string and a message.
 */
package com.tuya.smart.sdk.api;

/**
 * Answer to creating a group timer: the new timer's id, or an error.
 */
public interface ICreateGroupAlarmCallback {
    void onSuccess(int pId);

    void onError(String errorCode, String errorMsg);
}
