/*
 * Routes data-point (dps) commands for one device over a local link, a cloud command channel or
 * HTTP. Most send paths follow one shape: resolve a NodeRoute (which node to address and which
 * sub-node), look up the DeviceBean, validate and cache the JSON in parseDps, and fetch the
 * per-device ControlTask. They then try DeviceLocalControl when the device is locally online and
 * fall back to controlByServer on a local error. HTTP sends schedule a device query 500 ms later
 * on the main-thread handler. ZigBee, lighting, gateway and scene-execute calls go straight to
 * CloudDpsSender.
 */
package com.tuya.sdk.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.utils.SandRMap;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ControlTask;

/**
 * job: support control with local or cloud protocol
 */
public class DeviceControlModel extends BaseModel implements DeviceControl {

    public static final String TAG = "DevControlModel";
    public static final int MSG_QUERY_DEVICE = 1;

    public final String devId;
    public DeviceLocalControl localControl;
    public CloudDpsSender cloudControl;

    /**
     * Both senders are created per model; the cloud sender is released in onDestroy.
     */
    public DeviceControlModel(Context context, String devId) {
        super(context);
        this.devId = devId;
        localControl = new DeviceLocalControl();
        cloudControl = new CloudDpsSender();
    }

    @Override
    public void sendDps(String dps, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        // getRoute turns devId into the node that carries the command plus the sub-node id, so a
        // sub-device is addressed through its gateway.
        NodeRoute nodeRoute = getRoute(devId);
        // Goes through publishDps, which checks for a cached bean, tries local first when the
        // device is locally online and falls back to the server otherwise.
        publishDps(nodeRoute.getCommunicationNode2(), nodeRoute.getNodeId(), dps, 0, callback);
    }

    /**
     * Re-parses dps, so it is validated and cached again, and then picks the local frame format.
     * Devices with a cadv of at least 1.0.1, ZigBee devices and BLE mesh devices use
     * sendControlNew, which carries nodeId, mode and mbId. All others use sendControl, which
     * carries only devId and the dps. For example, cadv "1.0.0" on a device that is neither ZigBee
     * nor BLE mesh goes to sendControl, and its nodeId and mode are dropped.
     */
    private void controlLocal(DeviceBean dev, String nodeId, int mode, String dps, ControlTask task, String mbId, final IResultCallback callback) {
        LinkedHashMap<String, Object> dpsMap = parseDps(dps);
        if (dpsMap == null) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }
        if (TuyaUtil.compareVersion(dev.getCadv(), "1.0.1") >= 0
                || dev.hasZigBee() || dev.isBleMesh()) {
            localControl.sendControlNew(dev.getDevId(), nodeId, mode, dpsMap, task, mbId, callback);
        } else {
            localControl.sendControl(dev.getDevId(), dpsMap, task, callback);
        }
    }

    /**
     * Parses into a LinkedHashMap so dp keys keep their JSON order when serialized again.
     * DpsCacheStore.checkDps judges the map for this model's devId, and only a map that passes is
     * cached with its raw string. Callers treat a null return as error 11001.
     */
    private LinkedHashMap<String, Object> parseDps(String dps) {
        LinkedHashMap<String, Object> map = JSONObject.parseObject(dps,
                new TypeReference<LinkedHashMap<String, Object>>() {
                });
        if (!DpsCacheStore.checkDps(devId, map)) {
            return null;
        }
        DpsCacheStore.cacheDps(devId, dps, map);
        return map;
    }

    /**
     * Returns the one ControlTask kept for this devId in the SandRMap singleton, creating and
     * registering it on first use, so every model and call for the same device shares it. reset()
     * runs on every call, including for a new task, before the task is handed out.
     */
    private ControlTask getOrCreateTask() {
        ControlTask task = SandRMap.getInstance().get(devId);
        if (task == null) {
            task = new ControlTask();
            SandRMap.getInstance().put(devId, task);
        }
        task.reset();
        return task;
    }

    /**
     * Validates and caches dps through parseDps, then hands the map to the cloud sendCommand path;
     * controlByServer uses this when MQTT is connected or the network is unavailable.
     */
    private void sendRawDps(String id, String dps, String nodeId, int mode, String mbId, ControlTask controlTask, IResultCallback callback) {
        LinkedHashMap<String, Object> dpsMap = parseDps(dps);
        if (dpsMap == null) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }
        sendCommand(id, dpsMap, nodeId, mode, mbId, controlTask, callback);
    }

    @Override
    public void send(String dps, IResultCallback callback) {
        // HTTP is chosen only when all four hold: the bean is cached, MQTT is disconnected, the
        // device is not locally online and the network is available. Every other case, including
        // an uncached bean, goes through publishDps with mode 0.
        DeviceBean deviceBean = DeviceCacheManager.getInstance().getDev(devId);
        if (deviceBean != null && !DeviceCacheManager.getInstance().isMqttConnected() && !deviceBean.getIsLocalOnline()
                && NetworkUtil.networkAvailable(mContext)) {
            L.i(TAG, "dps send by http");
            LinkedHashMap<String, Object> dpsMap = parseDps(dps);
            if (dpsMap == null) {
                callback.onError("11001", null);
                return;
            }
            // WriteMapNullValue keeps null-valued dp keys in the JSON, so a map holding "1" with
            // null is sent as {"1":null} rather than {}.
            cloudControl.publishByHttp(deviceBean.getCommunicationId(), devId, JSONObject.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue), callback);
            // Re-queries this device through the handler 500 ms after the HTTP publish; onDestroy
            // drops the message if it is still pending.
            handler.sendEmptyMessageDelayed(MSG_QUERY_DEVICE, 500);
        } else {
            NodeRoute nodeRoute = getRoute(devId);
            publishDps(nodeRoute.getCommunicationNode2(), nodeRoute.getNodeId(), dps, 0, callback);
        }
    }

    @Override
    public void sendScene(String dps, IResultCallback callback) {
        // Same routing as send's publishDps path, but with mode 3.
        NodeRoute nodeRoute = getRoute(devId);
        publishDps(nodeRoute.getCommunicationNode2(), nodeRoute.getNodeId(), dps, 3, callback);
    }

    /**
     * The id argument is only the lookup key; the defaults come from this.devId. Without a
     * DeviceRespBean the route is (devId, devId). With one, the communication node becomes the
     * target and the bean's nodeId the sub-node, except that nodeId becomes "" when the
     * communication node is this device itself. Example: sub-device "s1" behind "gw" with nodeId
     * "n5" gives ("gw","n5"); "d1" whose communication node is "d1" gives ("d1","").
     */
    private NodeRoute getRoute(String id) {
        DeviceRespBean requestBean = DeviceInfoManager.getInstance().getDevRespBean(id);
        String requestId = this.devId;
        String nodeId = requestId;
        if (requestBean != null) {
            requestId = requestBean.getCommunication().getCommunicationNode();
            nodeId = requestBean.getNodeId();
            if (TextUtils.equals(this.devId, requestId)) {
                nodeId = "";
            }
        }
        return new NodeRoute(requestId, nodeId);
    }

    /**
     * When MQTT is connected or there is no network, an online device goes to the cloud
     * sendCommand path and an offline one gets error 10203. When MQTT is down but the network is
     * up, dps go over HTTP. An empty nodeId sends to the device itself. Otherwise the target is
     * the entry in this device's sub-device list with a matching nodeId, or error 10203 when none
     * matches.
     */
    private void controlByServer(DeviceBean deviceBean, String nodeId, int mode, String dps, String mbId, final ControlTask task, final IResultCallback callback) {


        L.i(TAG, "control by server");
        // This local devId is the bean's id and hides the field, so the delayed query below names
        // DeviceControlModel.this.devId to reach the field.
        final String devId = deviceBean.getDevId();

        boolean mqtt = DeviceCacheManager.getInstance().isMqttConnected();
        boolean isOnline = deviceBean.getIsOnline();

        if (mqtt || !NetworkUtil.networkAvailable(mContext)) {
            if (isOnline) {
                sendRawDps(devId, dps, nodeId, mode, mbId, task, callback);
            } else {
                if (callback != null) {
                    callback.onError("10203", null);
                }
            }
        } else {
            LinkedHashMap<String, Object> dpsMap = parseDps(dps);
            if (dpsMap == null) {
                callback.onError("11001", null);
                return;
            }
            // validId stays "" for the direct send and for an unmatched sub-device, so the delayed
            // query then falls back to this model's devId.
            final String validId;
            if (TextUtils.isEmpty(nodeId)) {
                validId = "";
                cloudControl.publishByHttp(devId, devId, JSONObject.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue), callback);
            } else {
                String subId = "";
                List<DeviceBean> subList = DeviceInfoManager.getInstance().getSubDevList(devId);
                if (subList != null && !subList.isEmpty()) {
                    for (DeviceBean bean : subList) {
                        if (TextUtils.equals(bean.getNodeId(), nodeId)) {
                            subId = bean.devId;
                            break;
                        }
                    }
                }
                validId = subId;
                if (!TextUtils.isEmpty(validId)) {
                    cloudControl.publishByHttp(devId, validId, JSONObject.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue), callback);
                } else {
                    callback.onError("10203", null);
                }
            }
            // Posted on every HTTP branch, including the 10203 one, so the cached device is
            // refreshed 500 ms after the attempt.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(validId)) {
                        DeviceCacheManager.getInstance().queryDev(validId);
                    }else{
                        DeviceCacheManager.getInstance().queryDev(DeviceControlModel.this.devId);
                    }
                }
            }, 500);
        }
    }

    /**
     * This and the ZigBee, config, search and scene-execute methods below skip local control and
     * pass this device's freshly reset ControlTask to CloudDpsSender.
     */
    @Override
    public void addZigBeeGroup(List<String> nodeIds, String groupId, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.addZigBeeGroup(devId, groupId, nodeIds, controlTask, callback);
    }

    @Override
    public void removeZigBeeGroup(List<String> nodeIds, String groupId, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.removeZigBeeGroup(devId, groupId, nodeIds, controlTask, callback);
    }

    @Override
    public void addZigBeeScene(List<String> nodeIds, String groupId, String sceneId, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.addZigBeeScene(devId, groupId, sceneId, nodeIds, controlTask, callback);
    }

    @Override
    public void removeZigBeeScene(List<String> nodeIds, String groupId, String sceneId, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.removeZigBeeScene(devId, groupId, sceneId, nodeIds, controlTask, callback);
    }

    /**
     * Looks up the device by the id argument, not this model's devId. A locally online device is
     * queried locally without the ControlTask; any other, including an uncached one, is queried
     * through the cloud.
     */
    @Override
    public void getInitiativeQueryDpsInfo(String id, List<String> dpIds, List<Integer> dpTypes, IResultCallback callback) {
        DeviceBean dev = DeviceCacheManager.getInstance().getDev(id);
        ControlTask controlTask = getOrCreateTask();
        if (dev != null && dev.getIsLocalOnline()) {
            localControl.queryDpsInfo(id, dpIds, dpTypes, callback);
        } else {
            cloudControl.queryDpsInfo(id, dpIds, dpTypes, controlTask, callback);
        }
    }

    @Override
    public void gatewayRouterConfigExecute(int authMode, String UUId, String password, long configTime, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.gatewayRouterConfigExecute(authMode, UUId, password, configTime, controlTask, callback);
    }

    @Override
    public void startLightingConfigExecute(String homeId, String password, List<String> nodeList, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.startLightingConfigExecute(homeId, password, nodeList, controlTask, callback);
    }

    @Override
    public void stopLightingConfigExecute(String homeId, List<String> nodeList, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.stopLightingConfigExecute(homeId, nodeList, controlTask, callback);
    }

    @Override
    public void autoConfigExecute(String homeId, String password, String nodeType, long configTime, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.autoConfigExecute(homeId, password, nodeType, configTime, controlTask, callback);
    }

    @Override
    public void startLightingSearchExecute(String homId, long searchStartTime, long searchEndTime, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.startLightingSearchExecute(homId, searchStartTime, searchEndTime, controlTask, callback);
    }

    @Override
    public void stopLightingSearchExecute(String homId, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.stopLightingSearchExecute(homId, controlTask, callback);
    }

    @Override
    public void sceneExecuteMqtt(String uuId, IResultCallback callback) {
        ControlTask controlTask = getOrCreateTask();
        cloudControl.sceneExecuteMqtt(uuId, devId, controlTask, callback);
    }

    @Override
    public void onDestroy() {
        // Only pending MSG_QUERY_DEVICE messages are removed; Runnables posted with postDelayed by
        // controlByServer and publishDpsRoute are separate queue entries that this call leaves in
        // place.
        cloudControl.onDestroy();
        //取消定时查询
        handler.removeMessages(MSG_QUERY_DEVICE);
    }

    /**
     * Bound to the main looper, so delayed queries run on the UI thread. Returning false lets
     * Handler.handleMessage run as well, which does nothing here because the Handler is not
     * subclassed.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_DEVICE:
                    DeviceCacheManager.getInstance().queryDev(devId);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void getDpList(final List<String> dpIds, IResultCallback callback) {
        final LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        if (dpIds == null || dpIds.isEmpty()) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }
        for (String dpId : dpIds) {
            dpMap.put(dpId, null);
        }
        final NodeRoute route = getRoute(this.devId);
        final DeviceBean deviceBean = DeviceBeanManager.getInstance().getDeviceBean(route.getCommunicationNode2());
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        final ControlTask controlTask = getOrCreateTask();
        // A locally online device gets the legacy sendControl frame with no node info. A local
        // error retries through the cloud sendCommand with the route's nodeId and mode 0.
        if (deviceBean.getIsLocalOnline()) {
            localControl.sendControl(deviceBean.getDevId(), dpMap, controlTask, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    dispatchSend(DeviceControlModel.this, route.getCommunicationNode2(), dpMap, route.getNodeId(), 0, "", controlTask, callback);
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            sendCommand(route.getCommunicationNode2(), dpMap, route.getNodeId(), 0, "", controlTask, callback);
        }
    }

    @Override
    public void getDp(String dpId, IResultCallback callback) {
        List<String> list = new ArrayList<>();
        list.add(dpId);
        // A single-id wrapper whose errors and routing are those of getDpList.
        getDpList(list, callback);
    }

    @Override
    public void refreshDps(final IResultCallback callback) {
        // A locally online device is asked directly through LocalDpsQuery. On a local error, or
        // when the device is not cached or not locally online, notifyDpsRefreshed runs instead.
        DeviceBean bean = DeviceBeanManager.getInstance().getDeviceBean(devId);
        if (bean != null && bean.getIsLocalOnline()) {
            LocalDpsQuery.queryDps(devId, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    dispatchQueryDps(DeviceControlModel.this, callback);
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            notifyDpsRefreshed(callback);
        }
    }

    @Override
    public void queryCameraData(String dps, IResultCallback callback) {
        // Unlike the send paths, this parses dps without parseDps, so DpsCacheStore neither checks
        // nor caches it, and local control is never tried. Only online devices reach the cloud;
        // offline ones get error 10203.
        DeviceBean deviceBean = DeviceCacheManager.getInstance().getDev(devId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        LinkedHashMap<String, Object> dpsMap = JSONObject.parseObject(dps,
                new TypeReference<LinkedHashMap<String, Object>>() {
                });
        if (deviceBean.getIsOnline()) {
            // A device whose protocol version fails the 2.0 check can't be asked: "11005".
            if (TuyaUtil.checkPvVersion(deviceBean.getPv(),2.0f)) {
                ControlTask controlTask = getOrCreateTask();
                cloudControl.queryCameraData(deviceBean.getDevId(), dpsMap, controlTask, callback);
            } else if (callback != null) {
                callback.onError("11005", "not support");
            }
        } else {
            if (callback != null) {
                callback.onError("10203", null);
            }
        }
    }

    @Override
    public void sendDpsWithMode(String dps, int mode, IResultCallback callback) {
        // Always goes through controlByServer and skips local control even for a locally online
        // device, so mode reaches the cloud or HTTP path. A missing bean for the communication
        // node gives error 11002.
        ControlTask task = getOrCreateTask();
        NodeRoute nodeRoute = getRoute(devId);
        DeviceBean bean = DeviceBeanManager.getInstance().getDeviceBean(nodeRoute.getCommunicationNode2());
        if (bean != null) {
            controlByServer(bean, nodeRoute.getNodeId(), mode, dps, "", task, callback);
        } else if (callback != null) {
            callback.onError("11002", "dev is removed");
        }
    }

    /**
     * onSuccess is reported as soon as DeviceCacheManager.queryDps returns; no result of that
     * query is passed to the callback.
     */
    private void notifyDpsRefreshed(IResultCallback callback) {
        DeviceCacheManager.getInstance().queryDps(devId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void publishDps(String devId, String nodeId, String dps, int mode, IResultCallback callback) {
        // Uses an empty mbId, so sendControlNew omits "mbid".
        publishDps(devId, nodeId, dps, mode, "", callback);

    }

    @Override
    public void publishDps(final String devId, final String nodeId, final String dps,
                           final int mode, final String mbId, final IResultCallback callback) {

        // This devId parameter is the communication node from getRoute and hides the field, while
        // parseDps still validates against the field devId.
        final DeviceBean deviceBean = DeviceBeanManager.getInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", null);
            }
            return;
        }
        // This parse only gates the send with error 11001; controlLocal and controlByServer parse
        // dps again from the string.
        LinkedHashMap<String, Object> dpMap = parseDps(dps);
        if (dpMap == null) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }
        final ControlTask controlTask = getOrCreateTask();
        if (deviceBean.getIsLocalOnline()) {
            L.i(TAG, "dps send by local");
            controlLocal(deviceBean, nodeId, mode, dps, controlTask, mbId, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    // A local error falls back to controlByServer with the same task and
                    // arguments, so the caller receives the server result instead of the local
                    // error.
                    dispatchControl(DeviceControlModel.this, deviceBean, nodeId, mode, dps, mbId, controlTask, callback);
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            controlByServer(deviceBean, nodeId, mode, dps, mbId, controlTask, callback);
        }
    }


    @Override
    public void publishDpsRoute(boolean isMqttValid, final String nodeId, String dps, int mode, IResultCallback callback) {
        // When isMqttValid is true the dps go over HTTP; when false they go through publishByMqtt.
        ControlTask task = getOrCreateTask();
        LinkedHashMap<String, Object> dpsMap = parseDps(dps);
        if (dpsMap == null) {
            if (callback != null) {
                callback.onError("11001", null);
            }
            return;
        }
        DeviceBean deviceBean = DeviceCacheManager.getInstance().getDev(devId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("11002", "dev==null");
            }
            return;
        }
        String subId = deviceBean.getNodeId();
        String devId = deviceBean.devId;
        String gatewayId = deviceBean.getCommunicationId();
        // When the cached bean has no devId but has a nodeId, the devId is found by nodeId among
        // the gateway's sub-devices.
        if (TextUtils.isEmpty(devId) && !TextUtils.isEmpty(subId)) {
            List<DeviceBean> subList = DeviceInfoManager.getInstance().getSubDevList(gatewayId);
            if (subList != null && !subList.isEmpty()) {
                for (DeviceBean bean : subList) {
                    if (TextUtils.equals(bean.getNodeId(), subId)) {
                        devId = bean.devId;
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(devId)) {
                if (callback != null) {
                    callback.onError("10203", "can not find sub-device");
                }
            }
        }
        // A resolved devId is published through the gateway. Otherwise the gateway addresses
        // itself, validId stays empty and the delayed query falls back to this model's devId.
        if (isMqttValid) {
            final String validId;
            if (!TextUtils.isEmpty(devId)) {
                validId = devId;
                cloudControl.publishByHttp(gatewayId, devId, JSONObject.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue), callback);
            } else {
                cloudControl.publishByHttp(gatewayId, gatewayId, JSONObject.toJSONString(dpsMap, SerializerFeature.WriteMapNullValue), callback);
                validId = devId;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(validId)) {
                        DeviceCacheManager.getInstance().queryDev(validId);
                    }else{
                        DeviceCacheManager.getInstance().queryDev(DeviceControlModel.this.devId);
                    }
                }
            }, 500);
        } else {
            L.i(TAG, "dps publish by mqtt");
            // The MQTT target is the bean's nodeId when it has one, else the gateway id; mbId is
            // sent as "".
            String valid = TextUtils.isEmpty(subId) ? gatewayId : subId;
            cloudControl.publishByMqtt(gatewayId, dpsMap, deviceBean, valid, mode, "", task, callback);
        }

    }

    /**
     * Static helpers that the anonymous callbacks call to reach this model's instance methods;
     * each one only forwards its arguments.
     */
    private static void dispatchSend(DeviceControlModel dev, String id, LinkedHashMap<String, Object> dpsMap, String nodeId, int i, String mbId, ControlTask task, IResultCallback callback) {
        dev.sendCommand(id, dpsMap, nodeId, i, mbId, task, callback);
    }

    private static void dispatchQueryDps(DeviceControlModel dev, IResultCallback callback) {
        dev.notifyDpsRefreshed(callback);
    }

    private static void dispatchControl(DeviceControlModel dev, DeviceBean deviceBean, String nodeId, int mode, String dps, String mbId, ControlTask task, IResultCallback callback) {
        dev.controlByServer(deviceBean, nodeId, mode, dps, mbId, task, callback);
    }

    /**
     * Every cloud command send in this model funnels through here to CloudDpsSender.sendCommand.
     */
    private void sendCommand(String id, LinkedHashMap<String, Object> dpsMap, String nodeId, int i, String mbId, ControlTask task, IResultCallback callback) {
        cloudControl.sendCommand(id, dpsMap, nodeId, i, mbId, task, callback);
    }


    /**
     * communicationNode is the id a command is sent to, either a gateway or the device itself.
     * nodeId names the sub-node behind it; getRoute sets it to "" when the device is its own
     * communication node.
     */
    public static class NodeRoute {
        public String communicationNode;
        public String nodeId;

        public NodeRoute(String communicationNode, String nodeId) {
            this.communicationNode = communicationNode;
            this.nodeId = nodeId;
        }

        public String getCommunicationNode2() {
            return communicationNode;
        }

        public String getNodeId() {
            return nodeId;
        }
    }
}
