/*
 * Does for the home's first SIG mesh what the Bluetooth mesh manager does for its mesh.
 * startClient3 loads the mesh when none is held, initMesh3 creates the mesh device and attaches
 * the listener, and releaseMesh tears both down. Mesh events are mapped from node IDs to devIds
 * and forwarded to the IDevListener stored for each device. The client starts without a delay, and
 * gateway status is passed to sub-devices found under the gateway's own devId.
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
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigMeshClientManager {

    /**
     * Null until initMesh3 accepts a bean with a non-empty mesh ID, and null again after
     * releaseMesh.
     */
    private SigMeshBean meshBean;
    private ITuyaBlueMeshDevice meshDevice;
    /**
     * One listener per devId; a second registration for the same devId overwrites the first.
     */
    private Map<String, IDevListener> devListeners = new HashMap<>();

    private Handler handler = new Handler();


    private IMeshDevListener meshDevListener = new IMeshDevListener() {
        @Override
        public void onRawDataUpdate(byte[] bytes) {

        }

        @Override
        public void onDpUpdate(String nodeId, String dps, boolean isSelfSub) {
            // Guarded on meshBean, so DP updates stop once releaseMesh has cleared it. Nodes
            // without a device bean or a registered listener are skipped.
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

        @Override
        public void onStatusChanged(List<String> onLine, List<String> offline, String gatewayId) {
            if (onLine != null) {
                L.d(TAG, "onStatusChanged  onLine:" + onLine.toString());
            }
            if (offline != null) {
                L.d(TAG, "onStatusChanged  offline:" + offline.toString());
            }

            // The online flag forwarded comes from each device bean, not from which list named the
            // node.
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

        @Override
        public void onDevInfoUpdate(String devId) {
            L.d(TAG, "onDevInfoUpdate:" + devId);
            IDevListener listener = devListeners.get(devId);
            if (listener != null) {
                listener.onDevInfoUpdate(devId);
            }
        }

        @Override
        public void onRemoved(String devId) {
            L.d(TAG, "onRemoved:" + devId);
            IDevListener listener = devListeners.get(devId);
            if (listener != null) {
                listener.onRemoved(devId);
            }
        }

        @Override
        public void onNetworkStatusChanged(String s, boolean b) {

        }
    };
    private static final String TAG = "SigMeshClientManager";

    private void notifyStatusChanged(DeviceBean deviceBean, boolean isOnLine) {
        // For a Wi-Fi capable gateway, sub-devices are fetched by the gateway's devId and all
        // receive the gateway's own online flag. Example: a gateway reported offline with two
        // registered sub-devices sends false to the gateway and to both sub-devices.
        if (deviceBean.isBleMeshWifi()) {
            // wifi状态变化 对应与 网关, 网关子设备全部回调
            IDevListener listener = devListeners.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), isOnLine);
            }
            List<DeviceBean> subDeviceBeans = TuyaHomeSdk.getDataInstance().getSubDeviceBean(deviceBean.getDevId());

            for (DeviceBean subBean : subDeviceBeans) {
                IDevListener iDevListener = devListeners.get(subBean.getDevId());
                if (iDevListener != null) {
                    iDevListener.onStatusChanged(subBean.getDevId(), isOnLine);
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
     * 单例
     */
    static class SigMeshClientHolder {
        /**
         * Created on the first getInstance call, under class-initialisation locking.
         */
        private static SigMeshClientManager INSTANCE = new SigMeshClientManager();
    }

    public static SigMeshClientManager getInstance() {
        return SigMeshClientHolder.INSTANCE;
    }

    /**
     * 开启client
     */
    public void startClient3() {
        L.e(TAG, "startClient mSigMeshBean = " + meshBean);
        // Returns early when the app resource flag turns mesh off or either Bluetooth permission
        // is missing. If a mesh is already held, no home lookup is done.
        if (!TuyaSdk.getApplication().getResources().getBoolean(AppStrings.bool.is_need_blemesh_support)) {
            L.e(TAG, "mesh not support");
            return;
        }
        boolean isOpen = PermissionUtils.hasPermission("android.permission.BLUETOOTH_ADMIN", TuyaSdk.getApplication())
                && PermissionUtils.hasPermission("android.permission.BLUETOOTH", TuyaSdk.getApplication());
        if (!isOpen) {
            L.e(TAG, "permission not define");
            return;
        }
        if (meshBean == null) {
            SigMeshBean mesh = null;
            L.d(TAG, "FamilyManager.getInstance().getCurrentHomeId() = " + HomeServiceHolder.getInstance().getHomeId());
            // A home ID of 0 leaves mesh null, so the method logs and stops; otherwise only the
            // first SIG mesh of the home is used.
            if (HomeServiceHolder.getInstance().getHomeId() != 0) {
                ITuyaHome iTuyaHome = TuyaHomeSdk.newHomeInstance(HomeServiceHolder.getInstance().getHomeId());
                if (iTuyaHome.getHomeBean() == null) {
                    L.e(TAG, "getHomeBean is null");
                    return;
                }
                List<SigMeshBean> meshList = iTuyaHome.getHomeBean().getSigMeshList();
                if (meshList != null && !meshList.isEmpty()) {
                    mesh = meshList.get(0);
                }
            }
            if (mesh == null) {
                L.e(TAG, "SigMeshBean is null");
                return;
            }
            initMesh3(mesh);
        }
        List<DeviceBean> deviceBeanList = TuyaHomeSdk.getDataInstance().getMeshDeviceList(meshBean.getMeshId());
        // The client starts at once on the calling thread, and only when the mesh has devices.
        if (deviceBeanList != null && !deviceBeanList.isEmpty()) {
            TuyaHomeSdk.getTuyaSigMeshClient().startClient(meshBean, 120000);
        }
    }

    /**
     * 停止client
     */
    public void stopClient3() {
        TuyaHomeSdk.getTuyaSigMeshClient().stopClient();
    }

    /**
     * 停止搜索
     */
    public void stopSearch3() {
        TuyaHomeSdk.getTuyaSigMeshClient().stopSearch();
    }

    /**
     * 初始化mesh网络
     *
     * @param bean meshbean
     */
    public void initMesh3(SigMeshBean bean) {
        L.d(TAG, "initMesh mSigMeshBean = " + meshBean);
        // A held mesh is released before the new bean is checked. A bean with an empty mesh ID
        // therefore leaves no mesh held, while a null bean leaves state untouched.
        if (meshBean != null && bean != null) {
            // 切换mesh 释放mesh
            releaseMesh();
        }
        if (bean == null || TextUtils.isEmpty(bean.getMeshId())) {
            return;
        }
        meshBean = bean;
        meshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(meshBean.getMeshId());
        // 注册设备回调
        meshDevice.registerMeshDevListener(meshDevListener);
        TuyaHomeSdk.getTuyaSigMeshClient().initMesh(meshBean.getMeshId(), AppInfo.meshInitParam);
    }

    /**
     * 释放mesh
     */
    public void releaseMesh() {
        // Runs in a fixed order: destroy the mesh, detach and destroy the device, clear meshBean
        // so the next startClient3 reloads from the home, then stop the client even if nothing was
        // held.
        if (meshBean != null) {
            TuyaHomeSdk.getTuyaSigMeshClient().destroyMesh(meshBean.getMeshId());
        }
        if (meshDevice != null) {
            meshDevice.unRegisterMeshDevListener();
            meshDevice.onDestroy();
        }
        meshBean = null;
        stopClient3();
    }

    public void registerDevListener(String devId, IDevListener listener) {
        devListeners.put(devId, listener);
    }

    public void unregisterDevListener(String devId, IDevListener listener) {
        IDevListener remoteListener = devListeners.get(devId);
        // Removes the entry only when the stored listener equals the one passed, so an older owner
        // cannot unregister a newer listener for the same devId.
        if (remoteListener != null && listener.equals(remoteListener)) {
            devListeners.remove(devId);
        }
    }

    public void refreshOnlineStatus() {
        MeshClientStatusEnum statusEnum = TuyaHomeSdk.getTuyaSigMeshClient().getStatus();
        // When connected, the held device runs a local online-status query with no callback. Any
        // other status calls startClient3, which may load the mesh and start the client.
        if (statusEnum == MeshClientStatusEnum.CONNECTED) {
            if (meshDevice != null) {
                meshDevice.queryAllOnLineStatusByLocal(null);
            }
        } else {
            startClient3();
        }
    }
}
