/*
 * Wraps one device id as an ITuyaDevice: data-point sends and queries go through a
 * DeviceControlModel made on first use, while rename, remove, factory reset and properties go to
 * the cloud through DeviceBusiness, whose result listeners turn each response into an
 * IResultCallback call and skip a null callback. The device listener is registered with the SDK's
 * DeviceEventDispatcher under devId, so reports reach whichever listener is current. The Wi-Fi
 * signal request adds a channel listener before sending and removes it on the matching answer or
 * on a send error. onDestroy drops the listener, then the business object, then any control model.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.DeviceBusiness;
import com.tuya.smart.home.sdk.DeviceEventDispatcher;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A device reached through the cloud. Data-point commands go on the device channel while it is
 * connected and through the cloud API otherwise; the device's answer comes back as a report on
 * the channel, which the SDK hands to the registered listener.
 */
public class BaseDevice implements ITuyaDevice {

    /**
     * The key for every dispatcher, cache and cloud call this instance makes; it cannot change
     * after construction.
     */
    public final String devId;
    private final DeviceBusiness business = new DeviceBusiness();
    /**
     * The one listener this instance has given the dispatcher, kept so it can be unregistered when
     * replaced or on destroy.
     */
    private IDevListener devListener;
    /**
     * Stays null until the first send or query; see control().
     */
    private DeviceControlModel control;

    public BaseDevice(String devId) {
        this.devId = devId;
    }

    /** Devices here are reached through the cloud channel only, so every mode goes that way. */
    @Override
    public void publishDps(String dps, com.tuya.smart.sdk.enums.TYDevicePublishModeEnum mode, IResultCallback callback) {
        publishDps(dps, callback);
    }

    /**
     * Sent as DeviceControlModel chooses: locally when the device is on the local network, else
     * on the device channel or through the cloud API. The dps must be a non-empty JSON object
     * (error "11001"), the device known to the SDK ("11002") and online ("10203").
     */
    @Override
    public void publishDps(String dps, final IResultCallback callback) {
        Map<String, Object> dpsMap;
        try {
            // A throw and a null result are both treated as malformed input below.
            dpsMap = JSON.parseObject(dps);
        } catch (Exception e) {
            dpsMap = null;
        }
        // For example "{}" parses to an empty map and is refused with 11001 before anything is
        // sent.
        if (dpsMap == null || dpsMap.isEmpty()) {
            if (callback != null) {
                callback.onError("11001", "dps format error");
            }
            return;
        }
        // The original string is passed on, not the parsed map, so key order and value text reach
        // the model unchanged.
        control().send(dps, callback);
    }

    /**
     * Created on first use and then reused, bound to the application context and this devId; the
     * check is unsynchronized, so calls are expected from one thread.
     */
    private DeviceControlModel control() {
        if (control == null) {
            control = new DeviceControlModel(com.tuya.smart.sdk.TuyaSdk.getApplication(), devId);
        }
        return control;
    }

    /**
     * Adapts a Boolean cloud result to IResultCallback; the Boolean value itself is ignored, and
     * only saveDeviceProperty uses it.
     */
    private static Business.ResultListener<Boolean> booleanListener(final IResultCallback callback) {
        return new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        // The old listener is unregistered first so the dispatcher holds at most one listener from
        // this instance; passing null only unregisters.
        if (devListener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().unregister(devId, devListener);
        }
        devListener = listener;
        if (listener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().register(devId, listener);
        }
    }

    @Override
    public void unRegisterDevListener() {
        if (devListener != null) {
            TuyaHomeSdk.getDeviceEventDispatcher().unregister(devId, devListener);
            devListener = null;
        }
    }

    @Override
    public void getDp(String dpId, IResultCallback callback) {
        // A single id becomes a one-item list, so a single point and a list take the same path.
        List<String> dpIds = new ArrayList<>();
        dpIds.add(dpId);
        getDpList(dpIds, callback);
    }

    /**
     * Asks the device for the points (DeviceControlModel.getDpList); they come to the listener as
     * a report.
     */
    @Override
    public void getDpList(final List<String> dpIds, final IResultCallback callback) {
        control().getDpList(dpIds, callback);
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback) {
        // Integer ids become strings, e.g. [1, 20] becomes ["1", "20"]; a null list is passed on
        // as an empty list.
        List<String> ids = new ArrayList<>();
        if (dpIds != null) {
            for (Integer dpId : dpIds) {
                ids.add(String.valueOf(dpId));
            }
        }
        getDpList(ids, callback);
    }

    @Override
    public void renameDevice(final String name, final IResultCallback callback) {
        business.renameDevice(devId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The cached bean is renamed before listeners are told, so a listener reading the
                // bean in onDevInfoUpdate sees the new name; a device missing from the cache is
                // skipped.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if (deviceBean != null) {
                    deviceBean.setName(name);
                }
                TuyaHomeSdk.getDeviceEventDispatcher().onDeviceInfoUpdate(devId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Once the cloud forgets the device, the SDK does too and its listeners hear onRemoved.
     */
    @Override
    public void removeDevice(final IResultCallback callback) {
        business.removeDevice(devId, removedListener(callback));
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        business.resetFactory(devId, removedListener(callback));
    }

    /**
     * Shared by remove and factory reset: on success the device leaves the SDK's data first, then
     * listeners get onDeviceRemoved, then the caller's callback runs.
     */
    private Business.ResultListener<Boolean> removedListener(final IResultCallback callback) {
        return new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                TuyaHomeSdk.getDataInstance().removeDevice(devId);
                TuyaHomeSdk.getDeviceEventDispatcher().onDeviceRemoved(devId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
    }

    /**
     * Asks the device for its signal over the channel; the answer arrives as a device message of
     * the same protocol (data {"data": {"reqType": "wifiSignal", "data": {"signal"}}}), which goes
     * to the listener.
     */
    @Override
    public void requestWifiSignal(final WifiSignalListener listener) {
        final ITuyaMqttChannel channel = TuyaHomeSdk.getMqttChannelInstance();
        final ITuyaMqttRetainChannelListener answer = new ITuyaMqttRetainChannelListener() {
            @Override
            public void onMessageReceived(MqttMessageBean messageBean) {
                // Only answers for this device carrying the same protocol number as the request
                // sent below are taken; others are left alone.
                if (messageBean.getProtocol() != 24 || !devId.equals(messageBean.getDevId())) {
                    return;
                }
                JSONObject info = messageBean.getData().getJSONObject("data");
                if (info == null || !"wifiSignal".equals(info.getString("reqType"))) {
                    return;
                }
                // The listener removes itself on the first matching answer, so each request gets
                // at most one signal value.
                channel.unRegisterMqttRetainChannelListener(this);
                if (listener != null) {
                    listener.onSignalValueFind(info.getJSONObject("data").getString("signal"));
                }
            }
        };
        // Registered before sending, so an answer that arrives quickly is not missed.
        channel.registerMqttRetainChannelListener(answer);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("devId", devId);
        data.put("reqType", "wifiSignal");
        // onSuccess does nothing because the value arrives later through the answer listener; a
        // send error removes that listener and reports the code instead.
        channel.sendDeviceMqttMessage(devId, data, 24, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                channel.unRegisterMqttRetainChannelListener(answer);
                if (listener != null) {
                    listener.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void getDeviceProperty(final IPropertyCallback<Map> callback) {
        business.getProperty(devId, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
        business.saveProperty(devId, code, value, booleanListener(callback));
    }

    @Override
    public boolean isMqttConnect() {
        // Reports the shared channel's connection, not whether this device is online.
        return TuyaHomeSdk.getMqttChannelInstance().isConnected();
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered first so no report reaches it while the rest is torn down.
        unRegisterDevListener();
        business.onDestroy();
        if (control != null) {
            control.onDestroy();
        }
    }
}
