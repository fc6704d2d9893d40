/*
 * The operations a caller can run on one device: sending data points as a JSON string (with or
 * without a mode, node or mbId), reading points, Zigbee group and scene membership, gateway
 * network configuration and search, and triggering a scene. Every operation reports through an
 * IResultCallback rather than a return value. onDestroy ends the object's use.
 */
package com.tuya.sdk.device;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/** Controls one device: data points (sent and queried) and its gateway's group, scene and config commands. */
public interface DeviceControl {
    void sendDps(String dps, IResultCallback callback);

    void send(String dps, IResultCallback callback);

    void sendScene(String dps, IResultCallback callback);

    void addZigBeeGroup(List<String> nodeIds, String groupId, IResultCallback callback);

    void removeZigBeeGroup(List<String> nodeIds, String groupId, IResultCallback callback);

    void addZigBeeScene(List<String> nodeIds, String groupId, String sceneId, IResultCallback callback);

    void removeZigBeeScene(List<String> nodeIds, String groupId, String sceneId, IResultCallback callback);

    void getInitiativeQueryDpsInfo(String id, List<String> dpIds, List<Integer> dpTypes, IResultCallback callback);

    void gatewayRouterConfigExecute(int authMode, String uuid, String password, long configTime, IResultCallback callback);

    void startLightingConfigExecute(String homeId, String password, List<String> nodeList, IResultCallback callback);

    void stopLightingConfigExecute(String homeId, List<String> nodeList, IResultCallback callback);

    void autoConfigExecute(String homeId, String password, String nodeType, long configTime, IResultCallback callback);

    void startLightingSearchExecute(String homeId, long searchStartTime, long searchEndTime, IResultCallback callback);

    void stopLightingSearchExecute(String homeId, IResultCallback callback);

    void sceneExecuteMqtt(String uuid, IResultCallback callback);

    void onDestroy();

    void getDpList(List<String> dpIds, IResultCallback callback);

    void getDp(String dpId, IResultCallback callback);

    void refreshDps(IResultCallback callback);

    void queryCameraData(String dps, IResultCallback callback);

    void sendDpsWithMode(String dps, int mode, IResultCallback callback);

    /**
     * The two publishDps overloads differ only by the mbId parameter.
     */
    void publishDps(String devId, String nodeId, String dps, int mode, IResultCallback callback);

    void publishDps(String devId, String nodeId, String dps, int mode, String mbId, IResultCallback callback);

    void publishDpsRoute(boolean isMqttValid, String nodeId, String dps, int mode, IResultCallback callback);
}
