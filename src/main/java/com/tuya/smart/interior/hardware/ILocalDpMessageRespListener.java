/*
 * Serves the LAN layer in both directions. The layer asks it for a device's protocol version and
 * local key by device id, and calls two isDataUpdated overloads. It then receives reported points
 * for a device, a sub-device (cid, ctype) or a group (mbid), plus errors and other typed JSON
 * data.
 */
package com.tuya.smart.interior.hardware;

import com.alibaba.fastjson.JSONObject;

/** Receives the data points LAN devices report, and gives their protocol version and local key. */
public interface ILocalDpMessageRespListener {
    String getLpv(String devId);

    String getLocalKey(String devId);

    boolean isDataUpdated(String devId, int function, int value);

    boolean isDataUpdated(String devId, int function);

    void onLocalDpReceivedSuccess(String devId, String dps, long t);

    void onLocalDpSubDeviceReceivedSuccess(String devId, String cid, int ctype, String dps, long t);

    void onLocalDpZigbeeGroupReceivedSuccess(String devId, String mbid, String dps);

    void onLocalDpReceivedError(String devId, String code, String error);

    void onLocalDataReceived(String devId, int type, JSONObject data);
}
