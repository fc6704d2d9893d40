/*
 * Turns on notifications for one characteristic through TransferManager and reports the result
 * once. startAction arms a 10 s timeout (message 101); the notify callback cancels it and either
 * schedules success (message 102) 300 ms later or reports error 205104 at once. Each reporting
 * path sets callback to null, so the first result wins and release silences any pending one.
 */
package com.tuya.sdk.bluetooth;

import android.os.Message;

public class BleNotifyAction extends BaseAction {
    public static final String TAG = "tyble_BleNotifyAction";
    public String mac;
    public DeviceConfig.UuidPair characteristic;
    public ResultCallback<Boolean> callback;
    public BleDevice device;


    public BleNotifyAction(String mac, BleDevice device, DeviceConfig.UuidPair characteristic, ResultCallback<Boolean> response) {
        this.mac = mac;
        this.characteristic = characteristic;
        this.device = device;
        this.callback = response;
    }

    @Override
    public void startAction() {

        handler.sendEmptyMessageDelayed(101, 10000L);
        BleLog.debug(TAG, "startAction: ");
        NotifyCallback notifyCallback = new NotifyCallback() {
            @Override
            public void onNotify(int code) {
                BleLog.debug(TAG, "onBleNotifyCallback: code = " + code + ", actionResponse= " + getCallback(BleNotifyAction.this));
                // Clears every pending message, including the timeout, so the 10 s timer cannot
                // report an error after the device answered.
                handler.removeCallbacksAndMessages(null);
                if (code == 0) {
                    // Success is delivered through the handler after 300 ms instead of right away.
                    handler.sendEmptyMessageDelayed(102, 300L);
                } else {
                    //实际已经失败啦
                    if (getCallback(BleNotifyAction.this) != null) {
                        getCallback(BleNotifyAction.this).onError(205104, "MSG_NOTIFY_ERROR_NOTIFY");
                        setCallback(BleNotifyAction.this, null);
                    }
                }
            }

        };

        TransferManager
                .getInstance()
                .registerNotify(device, mac,
                        characteristic.serviceUuid,
                        characteristic.characteristicUuid,
                        notifyCallback);
    }

    public static ResultCallback getCallback(BleNotifyAction action) {
        return action.callback;
    }

    @Override
    public void release() {
        callback = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                if (callback != null) {
                    callback.onError(205104, "MSG_NOTIFY_ERROR_NOTIFY");
                    callback = null;
                }
                break;
            case 102:
                if (callback != null) {
                    callback.onSuccess(true);
                    callback = null;
                }
                break;
            default:
                break;
        }


        return super.handleMessage(msg);
    }

    public static ResultCallback setCallback(BleNotifyAction action, ResultCallback response) {
        action.callback = response;
        return response;
    }
}
