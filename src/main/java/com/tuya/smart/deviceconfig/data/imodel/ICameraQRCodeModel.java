/*
 * The content comes back through the callback, not a return value, so it can arrive after the call
 * has returned.
 */
package com.tuya.smart.deviceconfig.data.imodel;

import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;

/** Makes the content of the QR code a camera reads to join the network with the token. */
public interface ICameraQRCodeModel {
    void createQrCode(String ssid, String password, String token, IDataCallBack callBack);
}
