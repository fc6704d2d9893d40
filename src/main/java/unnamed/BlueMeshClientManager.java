/*
 * Keeps one app-wide connection to the first Bluetooth mesh of the current home and passes that
 * mesh's device events to per-device listeners. startClient2 looks up a mesh from the home bean
 * when none is loaded and hands it to initMesh2. It then posts the client start one second later,
 * if the mesh has devices. initMesh2 and releaseMesh own the meshBean/meshDevice pair:
 * meshDevListener is attached to each new mesh device and detached on release. Its callbacks turn
 * node IDs into device beans and forward each event to the IDevListener that registerDevListener
 * stored for that devId.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙mesh客户端管理类
 */
public class BlueMeshClientManager {

    /**
     * mesh 网络信息
     */
    private BlueMeshBean meshBean;

    /**
     * mesh 设备实例
     */
    private ITuyaBlueMeshDevice meshDevice;

    /**
     * 设备监听
     */
    private Map<String, IDevListener> devListeners = new HashMap<>();

    /**
     * mesh设备监听
     */
    private IMeshDevListener meshDevListener = new IMeshDevListener() {

        @Override
        public void onNetworkStatusChanged(String s, boolean b) {

        }

        @Override
        public void onRawDataUpdate(byte[] bytes) {

        }

        /**
         * DP 更新监听
         * @param nodeId  节点ID
         * @param dps dps
         * @param isSelfSub 是否自己变更的dp
         */
        @Override
        public void onDpUpdate(String nodeId, String dps, boolean isSelfSub) {
            // The guard is meshBean, so DP updates are dropped once releaseMesh has cleared it.
            // The node ID is resolved to a DeviceBean only to get the devId that listeners are
            // keyed by. Nodes with no bean, or with no registered listener, are ignored.
            if (meshBean != null) {
                DeviceBean deviceBean = meshDevice.getMeshSubDevBeanByNodeId(nodeId);
                if (deviceBean != null) {
                    IDevListener listener = devListeners.get(deviceBean.getDevId());
                    if (listener != null) {
                        listener.onDpUpdate(deviceBean.getDevId(), dps);
                    }
                }
            }
        }

        /**
         * 设备状态变更
         * @param onLine 在线列表
         * @param offline 离线列表
         * @param gatewayId 网关ID
         */
        @Override
        public void onStatusChanged(List<String> onLine, List<String> offline, String gatewayId) {
            if (onLine != null) {
                L.d(TAG, "onStatusChanged  onLine:" + onLine.toString());
            }
            if (offline != null) {
                L.d(TAG, "onStatusChanged  offline:" + offline.toString());
            }

            // Both lists get the same handling: the online flag passed on is read from each device
            // bean, not taken from which list held the node.
            if (onLine != null) {
                for (String nodeId : onLine) {
                    DeviceBean deviceBean = meshDevice.getMeshSubDevBeanByNodeId(nodeId);
                    if (deviceBean != null) {
                        notifyStatusChanged(deviceBean, deviceBean.getIsOnline());
                    }
                }
            }

            if (offline != null) {
                for (String nodeId : offline) {
                    DeviceBean deviceBean = meshDevice.getMeshSubDevBeanByNodeId(nodeId);
                    if (deviceBean != null) {
                        notifyStatusChanged(deviceBean, deviceBean.getIsOnline());
                    }
                }
            }
        }

        /**
         * 设备信息更新
         * @param devId 设备ID
         */
        @Override
        public void onDevInfoUpdate(String devId) {
            L.d(TAG, "onDevInfoUpdate:" + devId);
            // These events already carry a devId, so unlike DP updates no node lookup is needed.
            IDevListener listener = devListeners.get(devId);
            if (listener != null) {
                listener.onDevInfoUpdate(devId);
            }
        }

        /**
         * 设备移除
         * @param devId  设备ID
         */
        @Override
        public void onRemoved(String devId) {
            L.d(TAG, "onRemoved:" + devId);
            IDevListener listener = devListeners.get(devId);
            if (listener != null) {
                listener.onRemoved(devId);
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * calls getInstance; it only delays the client start.
     */
    private Handler handler = new Handler();

    private static final String TAG = "MeshClientManager";


    /**
     * 状态更新监听类通知
     *
     * @param deviceBean 状态变更的设备
     * @param isOnLine   是否上线
     */
    private void notifyStatusChanged(DeviceBean deviceBean, boolean isOnLine) {
        // A mesh device that also reports Wi-Fi status is treated as a gateway. Its own listener
        // gets the flag passed in, and every sub-device of the loaded mesh is notified with its
        // own stored online flag rather than the gateway's. Example: for a gateway event with two
        // registered sub-devices whose beans say online and offline, the first gets true and the
        // second false.
        if (deviceBean.isBleMeshWifi()) {
            // wifi状态变化 对应与 网关, 网关子设备全部回调
            IDevListener listener = devListeners.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), isOnLine);
            }
            if (meshBean != null) {
                // Sub-devices are fetched by the mesh ID, so this step is skipped while no mesh is
                // loaded.
                List<DeviceBean> subDeviceBeans = TuyaHomeSdk.getDataInstance().getSubDeviceBean(meshBean.getMeshId());
                for (DeviceBean subBean : subDeviceBeans) {
                    IDevListener iDevListener = devListeners.get(subBean.getDevId());
                    if (iDevListener != null) {
                        iDevListener.onStatusChanged(subBean.getDevId(), subBean.getIsOnline());
                    }
                }
            }

        } else {
            IDevListener listener = devListeners.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), isOnLine);
            }
        }
    }


    /**
     * The holder creates the instance on the first call.
     */
    public static BlueMeshClientManager getInstance() {
        return BlueMeshClientHolder.INSTANCE;
    }

    /**
     * 开启client
     */
    public void startClient2() {
        L.e(TAG, "startClient");
        // Returns early when the app resource flag turns mesh support off, or when either
        // Bluetooth permission is missing.
        if (!TuyaSdk.getApplication().getResources().getBoolean(AppStrings.bool.is_need_blemesh_support)) {
            L.e(TAG, "mesh not support");
            return;
        }
        if (PermissionUtils.hasPermission("android.permission.BLUETOOTH_ADMIN", TuyaSdk.getApplication())
                && PermissionUtils.hasPermission("android.permission.BLUETOOTH", TuyaSdk.getApplication())) {
            // A mesh is looked up only when none is loaded. A home ID of 0, a missing home bean or
            // an empty mesh list leaves nothing to start, and only the first mesh in the list is
            // used.
            if (meshBean == null) {
                BlueMeshBean mesh = null;
                if (HomeServiceHolder.getInstance().getHomeId() != 0) {
                    ITuyaHome iTuyaHome = TuyaHomeSdk.newHomeInstance(HomeServiceHolder.getInstance().getHomeId());
                    if (iTuyaHome.getHomeBean() == null) {
                        return;
                    }
                    List<BlueMeshBean> meshList = iTuyaHome.getHomeBean().getMeshList();
                    if (meshList != null && !meshList.isEmpty()) {
                        mesh = meshList.get(0);
                    }
                }
                if (mesh == null) {
                    L.e(TAG, "blueMeshBean is null");
                    return;
                }
                initMesh2(mesh);
            }
            // The client is started only when the mesh has at least one device.
            List<DeviceBean> deviceBeanList = TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshBean.getMeshId());
            if (deviceBeanList != null && !deviceBeanList.isEmpty()) {
                // The runnable reads the meshBean field when it runs, one second after posting,
                // not the value it held at posting time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TuyaHomeSdk.getTuyaBlueMeshClient().startClient(meshBean, 120000);
                    }
                }, 1000);
            }
        } else {
            L.e(TAG, "bluetooth permission not define");
        }
    }

    /**
     * 停止client
     */
    public void stopClient2() {
        TuyaHomeSdk.getTuyaBlueMeshClient().stopClient();
    }

    /**
     * 停止搜索
     */
    public void stopSearch2() {
        TuyaHomeSdk.getTuyaBlueMeshClient().stopSearch();
    }

    /**
     * 初始化mesh网络
     *
     * @param bean meshbean
     */
    public void initMesh2(BlueMeshBean bean) {
        L.d(TAG, "initMesh");
        // Any loaded mesh is released before the new bean is checked. A bean with an empty mesh ID
        // therefore releases the old mesh and leaves meshBean null, while a null bean changes
        // nothing.
        if (this.meshBean != null && bean != null) {
            // 切换mesh 释放mesh
            releaseMesh();
        }
        if (bean == null || TextUtils.isEmpty(bean.getMeshId())) {
            return;
        }
        this.meshBean = bean;
        // Each successful init creates a fresh device instance for the new mesh ID and attaches
        // meshDevListener to it; releaseMesh detaches it again.
        meshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(meshBean.getMeshId());
        // 注册设备回调
        meshDevice.registerMeshDevListener(meshDevListener);
        TuyaHomeSdk.getTuyaBlueMeshClient().initMesh(meshBean.getMeshId(), AppInfo.meshInitParam);
    }

    /**
     * 释放mesh
     */
    public void releaseMesh() {
        // Tear-down runs in a fixed order: destroy the mesh on the client, detach and destroy the
        // device, clear meshBean so the next startClient2 reloads from the home, then stop the
        // client. The client is stopped even when nothing was loaded.
        if (meshBean != null) {
            TuyaHomeSdk.getTuyaBlueMeshClient().destroyMesh(meshBean.getMeshId());
        }
        if (meshDevice != null) {
            meshDevice.unRegisterMeshDevListener();
            meshDevice.onDestroy();
        }
        meshBean = null;
        stopClient2();
    }

    /**
     * 注册设备监听
     * @param devId    设备ID
     * @param listener 状态监听
     */
    public void registerDevListener(String devId, IDevListener listener) {
        // Holds one listener per devId; a second registration for the same devId replaces the
        // first.
        devListeners.put(devId, listener);
    }

    /**
     * 取消注册设备监听
     * @param devId mesh devId
     * @param listener  状态监听
     */
    public void unregisterDevListener(String devId, IDevListener listener) {
        IDevListener remoteListener = devListeners.get(devId);
        // The entry is removed only when the stored listener equals the one passed, so an older
        // owner cannot drop a newer listener registered for the same devId.
        if (remoteListener != null && listener.equals(remoteListener)) {
            devListeners.remove(devId);
        }
    }

    /**
     * 刷新设备在线状态, 未连接时开启client
     */
    public void refreshOnlineStatus() {
        // When connected, the loaded mesh device is asked to query online states locally, with a
        // callback that ignores the outcome. Any other status falls back to startClient2, which
        // may load the mesh and start the client.
        MeshClientStatusEnum statusEnum = TuyaHomeSdk.getTuyaBlueMeshClient().getStatus();
        if (statusEnum == MeshClientStatusEnum.CONNECTED) {
            if (meshDevice != null) {
                meshDevice.queryAllOnLineStatusByLocal(new IResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String code, String error) {

                    }
                });
            }
        } else {
            startClient2();
        }
    }

    /**
     * 单例
     */
    static class BlueMeshClientHolder {
        /**
         * Created the first time the holder class is used, under the JVM's class-initialisation
         * locking.
         */
        private static BlueMeshClientManager INSTANCE = new BlueMeshClientManager();
    }
}
