/*
 * An abstract service that subclasses implement to link the node ids carried in the map to the
 * gateway gwId, answering through callback.
 */
package com.tuya.smart.singleble.gw.api;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

import unnamed.Service2;

/**
 * Links Bluetooth sub-devices (node ids in "key_nodeId_list") to a Bluetooth gateway.
 */
public abstract class BleGatewayService extends Service2 {
    public abstract void connectSubDevices(String gwId, Map<String, Object> nodes, IResultCallback callback);
}
