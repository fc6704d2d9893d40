/*
 * Keeps listener lists per device and per gateway and fans incoming device-channel events out to
 * them. Each list is created on first registration and stored in a ConcurrentHashMap. Each list is
 * a CopyOnWriteArrayList, so a callback can register or unregister during delivery without
 * disturbing the loop in progress. Lists are never removed from the maps, only emptied.
 * onDeviceRemoved, onStatusChanged and onDeviceInfoUpdate notify only the device's own listeners.
 */
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ISubDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the messages the device channel brings to the listeners of the device they are about.
 * A data-point report (protocol 4, data {"devId", "dps"}) first updates the cached device, then
 * reaches each listener's onDpUpdate with the reported points as JSON text; a sub-device's report
 * also reaches its gateway's listeners by the sub-device's node id. Every message also goes to the
 * listeners of its message class (TuyaSmartDevice).
 */
public class DeviceEventDispatcher {

    public static final int PROTOCOL_DP_REPORT = 4;
    public static final int PROTOCOL_DP_COMMAND = 5;
    /** A gateway tells a sub-device joined it: data {"devId" (the new sub-device), "gwId"}. */
    public static final int PROTOCOL_SUB_DEV_ADDED = 0x1A4;

    private final Map<String, List<IDevListener>> listeners = new ConcurrentHashMap<>();
    private final Map<String, List<ISubDevListener>> gatewayListeners = new ConcurrentHashMap<>();

    /**
     * Duplicates are refused, so a listener registered twice is called once, and a single
     * unregister removes it.
     */
    public void registerGateway(String gwId, ISubDevListener listener) {
        List<ISubDevListener> list = gatewayListeners.get(gwId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            gatewayListeners.put(gwId, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterGateway(String gwId, ISubDevListener listener) {
        List<ISubDevListener> list = gatewayListeners.get(gwId);
        if (list != null) {
            // Unregistering an unknown gateway or listener does nothing.
            list.remove(listener);
        }
    }

    public void register(String devId, IDevListener listener) {
        List<IDevListener> list = listeners.get(devId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(devId, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregister(String devId, IDevListener listener) {
        List<IDevListener> list = listeners.get(devId);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * @param devId the device the message came for (the data's own devId wins, as a gateway
     *              carries its sub-devices' reports)
     */
    public void onDeviceMessage(String devId, int protocol, JSONObject data) {
        if (data == null) {
            return;
        }
        // Example: a message arriving for "gw1" with data {"devId":"sub1"} is handled for "sub1";
        // without a devId in the data it stays "gw1".
        String target = data.getString("devId") != null ? data.getString("devId") : devId;
        // This forward comes before the protocol checks, so every message reaches it, including
        // reports whose dps is later rejected.
        TuyaHomeSdk.getSmartDeviceInstance().onDeviceMessage(target, protocol, data);
        if (protocol == PROTOCOL_SUB_DEV_ADDED) {
            // Example: on "gw1" with data {"devId":"sub1"} and no gwId, this calls
            // subDevAdded("gw1", "sub1").
            subDevAdded(data.getString("gwId") != null ? data.getString("gwId") : devId, target);
            return;
        }
        if (protocol == PROTOCOL_DP_REPORT) {
            Object dps = data.get("dps");
            // dps may arrive as JSON text or as an object; text such as {"1":true} is parsed into
            // an object first.
            if (dps instanceof String) {
                dps = JSON.parseObject((String) dps);
            }
            // A missing dps, or one that is neither text nor an object, ends handling without
            // notifying anyone.
            if (!(dps instanceof JSONObject)) {
                return;
            }
            JSONObject points = (JSONObject) dps;
            // The cache is updated before listeners run, so a listener that reads the cached
            // device sees the new values.
            TuyaHomeSdk.getDataInstance().updateDps(target, points);
            List<IDevListener> list = listeners.get(target);
            if (list != null) {
                // The points are serialized once per message and the same text goes to every
                // listener.
                String dpStr = points.toJSONString();
                for (IDevListener listener : list) {
                    listener.onDpUpdate(target, dpStr);
                }
            }
            DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(target);
            // Gateway listeners are reached only for a cached device that has a parent id; they
            // receive its node id rather than its devId.
            List<ISubDevListener> subListeners = dev == null || dev.getParentId() == null ? null
                    : gatewayListeners.get(dev.getParentId());
            if (subListeners != null) {
                String dpStr = points.toJSONString();
                for (ISubDevListener listener : subListeners) {
                    listener.onSubDevDpUpdate(dev.getNodeId(), dpStr);
                }
            }
        }
    }

    /** The new sub-device is fetched into the cache first, so its gateway's listeners find it there. */
    private void subDevAdded(final String gwId, final String subDevId) {
        final List<ISubDevListener> subListeners = gatewayListeners.get(gwId);
        // When the gateway has no listeners, the new sub-device is not fetched at all.
        if (subListeners == null || subListeners.isEmpty()) {
            return;
        }
        // The captured list is the live one from the map, so listeners added before the reply also
        // get onSubDevAdded. A failed fetch notifies no one.
        TuyaHomeSdk.getDataInstance().queryDev(subDevId, new com.tuya.smart.sdk.api.ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean result) {
                for (ISubDevListener listener : subListeners) {
                    listener.onSubDevAdded(subDevId);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    public void onDeviceRemoved(String devId) {
        List<IDevListener> list = listeners.get(devId);
        if (list != null) {
            for (IDevListener listener : list) {
                // Listeners stay registered after onRemoved; they have to unregister themselves.
                listener.onRemoved(devId);
            }
        }
    }

    /** The device's online state (or one of its links: BLE, LAN) changed. */
    public void onStatusChanged(String devId, boolean online) {
        List<IDevListener> list = listeners.get(devId);
        if (list != null) {
            for (IDevListener listener : list) {
                listener.onStatusChanged(devId, online);
            }
        }
    }

    public void onDeviceInfoUpdate(String devId) {
        List<IDevListener> list = listeners.get(devId);
        if (list != null) {
            for (IDevListener listener : list) {
                listener.onDevInfoUpdate(devId);
            }
        }
    }
}
