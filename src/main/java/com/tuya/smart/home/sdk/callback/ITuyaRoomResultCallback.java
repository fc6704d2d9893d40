/*
 * Receives one room on success, or an error code and message.
 */
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.RoomBean;

public interface ITuyaRoomResultCallback {
    void onSuccess(RoomBean bean);

    void onError(String errorCode, String errorMsg);
}
