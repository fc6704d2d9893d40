/*
 * Asks Wi-Fi capable gateways to connect their Bluetooth sub-devices, and sends each such gateway
 * a heartbeat every minute over the device MQTT channel. onUserLogin registers the home-detail
 * observer and the home-change listener, then starts the heartbeat. Each home detail is stored in
 * homeBean and passed to connectGatewaysForHome, which groups sub-device node ids by parent
 * gateway and sends one CONNECT task per gateway. A server reconnect repeats that connect for the
 * stored home. The heartbeat runs on a main-looper handler and rereads homeBean on every tick.
 * onUserLogout cancels the heartbeat and unregisters both callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
* Gateway 管理服务，当前业务点
*/
public enum GatewayServiceExecutor{

    /**
     * The single enum constant gives one process-wide instance, so the handler, stored home and
     * callbacks below are shared by every caller.
     */
    INSTANCE;

    //1分钟
    public static final int HEART_BEAT_TIME = 1000 * 60;

    /**
     * Passed as the protocol argument on every message this class sends: heartbeat, connect and
     * disconnect alike.
     */
    public static final int MQTT_PROTOCOL_RAW = 28;

    /**
     * Bound to the main looper, so heartbeat ticks run on the UI thread. startHeartBeat and
     * onUserLogout clear every pending post on it with a null token, so nothing else should be
     * posted here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Latest home from the observer. It is null until the first detail arrives, and that null
     * decides whether the observer starts the heartbeat. Logout leaves it set.
     */
    private HomeBean homeBean = null;

    /**
     * The null test reads the previous home before the assignment, so only the first detail starts
     * the heartbeat. The first tick comes a second later and sees the new home.
     */
    private OnFamilyDetailObserver familyDetailObserver = new OnFamilyDetailObserver(){
        @Override
        public void a(HomeBean homeBean) {
            L.d("GatewayServiceExecutor", "onGetCurrentFamilyDetail() called with: homeBean = [" + homeBean + "]");
            if (GatewayServiceExecutor.this.homeBean == null){
                startHeartBeat();
            }
            GatewayServiceExecutor.this.homeBean = homeBean;
            connectGatewaysForHome(homeBean);
        }
    };

    /**
     * Only onServerConnectSuccess does anything; every other home event is ignored here.
     */
    private ITuyaHomeChangeListener homeChangeListener = new ITuyaHomeChangeListener() {
        @Override
        public void onHomeInfoChanged(long l) {

        }

        @Override
        public void onHomeAdded(long l) {

        }

        @Override
        public void onHomeInvite(long l, String s) {

        }

        @Override
        public void onHomeRemoved(long l) {

        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> list) {

        }

        @Override
        public void onSharedGroupList(List<GroupBean> list) {

        }

        @Override
        public void onServerConnectSuccess() {
            L.i("GatewayServiceExecutor", "onServerConnectSuccess: ");
            // This may pass null before any home detail has arrived; connectGatewaysForHome then
            // returns without sending anything.
            connectGatewaysForHome(GatewayServiceExecutor.this.homeBean);
        }
    };

    /**
     * If the service lookup returns null, only the home-change listener is registered and no home
     * details arrive.
     */
    public void registerFamilyDetailObserver(){
        L.d("GatewayServiceExecutor", "registerFamilyDetailObserver() called");
        AbsFamilyService familyService = (AbsFamilyService) cns.a(AbsFamilyService.class.getName());
        if (familyService != null){
            familyService.a(familyDetailObserver);
        }
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(homeChangeListener);
    }

    /**
     * Removes the same field instances that the register method added, so the listener objects
     * must not be replaced between the two calls.
     */
    public void unregisterFamilyDetailObserver(){
        L.d("GatewayServiceExecutor", "registerFamilyDetailObserver() called");
        AbsFamilyService familyService = (AbsFamilyService) cns.a(AbsFamilyService.class.getName());
        if (familyService != null){
            familyService.b(familyDetailObserver);
        }
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(homeChangeListener);
    }

    /**
     * Gateway 连接
     */
    private void connectGatewaysForHome(HomeBean homeBean){
        // A null home or a null own device list stops the connect before any message, even when
        // shared devices exist.
        if (homeBean == null || homeBean.getDeviceList() == null){
            return;
        }
        List<DeviceBean> deviceBeans = homeBean.getDeviceList();
        if (deviceBeans == null){
            deviceBeans = new ArrayList<>();
        }
        List<DeviceBean> sharedDeviceList = homeBean.getSharedDeviceList();
        if (sharedDeviceList != null){
            // Appends into a copy, so the home object's own list keeps only its own devices.
            deviceBeans = new ArrayList<>(deviceBeans);
            deviceBeans.addAll(sharedDeviceList);
        }

        // Maps gateway id to node ids. Example: A(node n1, parent g1), B(n2, g1), C(n3, g2) gives
        // {g1:[n1,n2], g2:[n3]}, and so two CONNECT tasks.
        HashMap<String, List<String>> deviceIdsMap = new HashMap<>();
        for (DeviceBean deviceBean : deviceBeans){
            // A device counts only if it is Bluetooth, its parent is found and that parent's
            // product has Wi-Fi. Devices with an empty node id are skipped.
            if (deviceBean.isBluetooth()){
                DeviceBean blueGatewayDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentId());
                if (blueGatewayDeviceBean != null && blueGatewayDeviceBean.getProductBean() != null && blueGatewayDeviceBean.getProductBean().hasWifi()) {
                    if (!TextUtils.isEmpty(deviceBean.getNodeId())){
                        List<String> nodeIds = deviceIdsMap.get(blueGatewayDeviceBean.getDevId());
                        if (nodeIds == null){
                            nodeIds = new ArrayList<>();
                        }
                        // Node ids are appended in device order, and a repeated node id is kept
                        // twice.
                        nodeIds.add(deviceBean.getNodeId());
                        deviceIdsMap.put(blueGatewayDeviceBean.getDevId(), nodeIds);
                    }
                }
            }
        }

        Set<String> keys = deviceIdsMap.keySet();
        for (final String key : keys){
            List<String> deviceIds = deviceIdsMap.get(key);
            HashMap<String, Object> data = new HashMap<>();
            // Encoded as a JSON array string because sendGatewayConnectTask reads this key through
            // String.valueOf and parseArray. No key_timeout is set, so the task carries no
            // timeout.
            data.put("key_nodeId_list", JSON.toJSONString(deviceIds));
            // Both results are only logged; a failed connect is not retried until the next home
            // detail or server reconnect.
            sendGatewayConnectTask(key, data, new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                    L.d("GatewayServiceExecutor", "sendGatewayConnectTask onError() called key = " + key + ", code = [" + s + "], error = [" + s1 + "]");
                }

                @Override
                public void onSuccess() {
                    L.i("GatewayServiceExecutor", "sendGatewayConnectTask onSuccess: ");
                }
            });
        }
    }

    /**
     * 发送 Gateway 心跳
     */
    public void sendGatewayHeartBeat(String gatewayId, IResultCallback resultCallback){
        // Sends the payload {"code":100,"data":{"type":"HEARTBEAT"}} to the given gateway.
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> taskData = new HashMap<>();
        taskData.put("type", "HEARTBEAT");
        data.put("code",100);
        data.put("data", taskData);
        TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(gatewayId, data, MQTT_PROTOCOL_RAW, resultCallback);
    }

    /**
     * 连接 Gateway 下子设备 nodeIds
     */
    public void sendGatewayConnectTask(String gatewayId, HashMap<String, Object> data, IResultCallback resultCallback){
        // The data map may carry key_nodeId_list as a JSON array string and key_timeout as an
        // Integer.
        L.d("GatewayServiceExecutor", "sendConnectTask() called with: devId = [" + gatewayId + "], data = " + data);
        List<String> nodeIds = null;
        int timeout = 0;
        // Errors are printed and swallowed. Node ids are read first, so a bad timeout still lets
        // the task go out without a timeout. Bad node id text leaves nodeIds null, and the task is
        // reported as an empty list.
        try {
            if (data != null){
                if (data.containsKey("key_nodeId_list")){
                    String nodeIdsStr = String.valueOf(data.get("key_nodeId_list"));
                    nodeIds = JSONArray.parseArray(nodeIdsStr, String.class);
                }
                if (data.containsKey("key_timeout")){
                    timeout = (Integer) data.get("key_timeout");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap<String, Object> taskData = new HashMap<>();
        taskData.put("type", "CONNECT");
        // A missing or empty list sends nothing and reports an error instead. A timeout of 0
        // counts as absent.
        if (nodeIds != null && nodeIds.size() > 0){
            taskData.put("nodeId", nodeIds);
            if (timeout != 0){
                taskData.put("timeout", timeout);
            }
            dataMap.put("code",100);
            dataMap.put("data", taskData);
            TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(gatewayId, dataMap, MQTT_PROTOCOL_RAW, resultCallback);
        }else {
            if (resultCallback != null){
                resultCallback.onError("error", "nodeId list is empty");
            }
        }
    }

    /**
     * 断开 Gateway 下子设备 nodeIds
     */
    public void sendGatewayDisconnectTask(String gatewayId, HashMap<String, Object> data, IResultCallback resultCallback){
        // Same input rules as the connect task, but only key_nodeId_list is read.
        List<String> nodeIds = null;
        try {
            if (data != null){
                if (data.containsKey("key_nodeId_list")){
                    String nodeIdsStr = String.valueOf(data.get("key_nodeId_list"));
                    nodeIds = JSONArray.parseArray(nodeIdsStr, String.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> dataMap = new HashMap<>();
        HashMap<String, Object> taskData = new HashMap<>();
        taskData.put("type", "DISCONNECT");
        if (nodeIds != null && nodeIds.size() > 0){
            // Here the ids go in as a JSON string, whereas CONNECT places them as a list, so the
            // two payloads differ in the nodeId field's type.
            taskData.put("nodeId", JSON.toJSONString(nodeIds));
            dataMap.put("code",100);
            dataMap.put("data", taskData);
            TuyaHomeSdk.getMqttChannelInstance().sendDeviceMqttMessage(gatewayId, dataMap, MQTT_PROTOCOL_RAW, resultCallback);
        }else {
            if (resultCallback != null){
                resultCallback.onError("error", "nodeId list is empty");
            }
        }
    }

    private void startHeartBeat(){
        // Clears pending ticks first, so calls from both login and the first home detail never run
        // two loops at once.
        mainHandler.removeCallbacksAndMessages(null);
        // The first tick comes after 1000 ms, and each later one HEART_BEAT_TIME after the
        // previous tick.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.i("GatewayServiceExecutor", "gw: heartBeat ");
                // Rescheduling before the work keeps the loop going even if the sending below
                // throws.
                mainHandler.postDelayed(this, HEART_BEAT_TIME);
                // Reads the field at tick time, so the heartbeat follows the latest home. A null
                // home gives an empty set and no messages.
                HashSet<String> strings = collectWifiGatewayIds(homeBean);
                for (final String gatewayId : strings){
                    sendGatewayHeartBeat(gatewayId, new IResultCallback() {
                        @Override
                        public void onError(String s, String s1) {
                            L.d("GatewayServiceExecutor", "sendGatewayHeartBeat onError() called key = " + gatewayId + ", code = [" + s + "], error = [" + s1 + "]");
                        }

                        @Override
                        public void onSuccess() {
                            L.i("GatewayServiceExecutor", "sendGatewayHeartBeat onSuccess: ");
                        }
                    });
                }
            }
        }, 1000);

    }

    /**
     * The set removes duplicates, so three Bluetooth devices under gateway g1 yield just {g1}.
     * Only the home's own device list is read, not its shared devices.
     */
    private HashSet<String> collectWifiGatewayIds(HomeBean homeBean){
        if (homeBean == null || homeBean.getDeviceList() == null){
            return new HashSet<>();
        }
        List<DeviceBean> deviceBeans = homeBean.getDeviceList();
        HashSet<String> deviceIds = new HashSet<>();
        for (DeviceBean deviceBean : deviceBeans){
            if (deviceBean.isBluetooth()){
                DeviceBean blueGatewayDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentId());
                if (blueGatewayDeviceBean != null && blueGatewayDeviceBean.getProductBean() != null && blueGatewayDeviceBean.getProductBean().hasWifi()) {
                    deviceIds.add(blueGatewayDeviceBean.getDevId());
                }
            }
        }
        return deviceIds;
    }

    public void onUserLogout(){
        L.d("GatewayServiceExecutor", "onUserLogout() called");
        // Stops the heartbeat but leaves homeBean set. After the next login the observer therefore
        // sees a non-null home and does not restart it, and onUserLogin starts it directly.
        mainHandler.removeCallbacksAndMessages(null);
        unregisterFamilyDetailObserver();
    }

    public void onUserLogin(){
        L.d("GatewayServiceExecutor", "onUserLogin() called");
        registerFamilyDetailObserver();
        startHeartBeat();
    }


}
