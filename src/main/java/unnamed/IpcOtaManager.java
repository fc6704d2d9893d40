/*
 * Wraps the Tuya SDK's OTA instance for a single camera. The first getInstance call fixes the
 * device until release clears the singleton. The constructor looks up the device, creates the OTA
 * instance and attaches the listener. requestUpgradeInfo fetches firmware info, keeps it as a
 * CameraUpgradeInfoBean and reports it as REQUEST_STATUS. The listener reports upgrade success
 * (OVER) or failure and resets the stored progress and info. Every report uses the manager's
 * identity hash as its request id.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.devicecontrol.bean.CameraUpgradeInfoBean;
import com.tuya.smart.camera.devicecontrol.ota.IIPCOTAManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.List;

public final class IpcOtaManager implements IIPCOTAManager {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private volatile static IpcOtaManager instance;

    private DeviceBean device;

    private ITuyaOta ota;

    private CameraUpgradeInfoBean upgradeInfo;

    /**
     * Holds the last percentage from onProgress; it is reset to 0 when an upgrade succeeds or
     * fails.
     */
    private int progress = 0;

    private long lastTime = 0;

    //升级监听
    private IOtaListener listener = new IOtaListener() {
        @Override
        public void onSuccess(int type) {
            // Clearing upgradeInfo makes the next requestUpgradeInfo build a fresh bean.
            progress = 0;
            upgradeInfo = null;
            if (device != null) {
                CameraOperationUtils.notifyResult(device.getDevId(), CameraEvent.EventType.FIRMWARE_UPGRADE, CameraEvent.EventState.OVER, null, System.identityHashCode(IpcOtaManager.this));
            }
        }

        @Override
        public void onFailure(int type, String code, String error) {
            progress = 0;
            upgradeInfo = null;
            if (device != null) {
                // A failure is reported as an error with state START, carrying the SDK's code and
                // message.
                CameraOperationUtils.notifyError(device.getDevId(), CameraEvent.EventType.FIRMWARE_UPGRADE, CameraEvent.EventState.START, code, error, System.identityHashCode(IpcOtaManager.this));

            }
        }

        // Failures with a text bean, and timeouts below, send no report and leave progress and
        // upgradeInfo unchanged.
        @Override
        public void onFailureWithText(int type, String code, OTAErrorMessageBean error) {
        }

        @Override
        public void onProgress(int type, int progress) {
            IpcOtaManager.this.progress = progress;
            L.d("IPCOTAManager", " getOTA onProgress " + IpcOtaManager.this.progress);

        }

        @Override
        public void onTimeout(int type) {

        }
    };

    private IpcOtaManager(String devId) {
        // With a null id or an unknown device, ota and device stay null; requestUpgradeInfo then
        // does nothing, and release only clears the singleton.
        if (devId == null) {
            return;
        }
        device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (device == null) {
            return;
        }

        ota = TuyaHomeSdk.newOTAInstance(devId);
        ota.setOtaListener(listener);

    }

    /**
     * devId is used only when the instance is first created. For example, getInstance("a")
     * followed by getInstance("b") returns the manager for "a" until release is called.
     */
    public static IpcOtaManager getInstance(String devId) {
        if (instance == null) {
            synchronized (IpcOtaManager.class) {
                if (instance == null) {
                    instance = new IpcOtaManager(devId);
                }
            }
        }
        return instance;
    }

    /**
     * release passes null here, so the next getInstance builds a new manager for its devId.
     */
    public static void setInstance(IpcOtaManager instance) {
        IpcOtaManager.instance = instance;
    }

    @Override
    public void requestUpgradeInfo() {
        if (ota == null || device == null) {
            return;
        }

        ota.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                // Nothing is reported if the list is empty; otherwise the first element is used.
                if (list.isEmpty()) {
                    return;
                }
                UpgradeInfoBean infoBean = list.get(0);
                if (infoBean != null) {
                    // A new bean is built when none is stored yet or the status equals 1;
                    // otherwise the earlier bean's fields are kept and only its info bean is
                    // replaced below.
                    if (upgradeInfo == null || infoBean.getUpgradeStatus() == 1) {
                        upgradeInfo = new CameraUpgradeInfoBean.Builder()
                                .lastUpgradeTime(infoBean.getLastUpgradeTime())
                                .currentVersion(infoBean.getCurrentVersion())
                                .version(infoBean.getVersion())
                                .desc(infoBean.getDesc())
                                .firmwareDeployTime(infoBean.getFirmwareDeployTime())
                                .build();
                    }
                    upgradeInfo.setInfoBean(infoBean);
                    CameraOperationUtils.notifyResult(device.getDevId(), CameraEvent.EventType.FIRMWARE_UPGRADE, CameraEvent.EventState.REQUEST_STATUS, infoBean, System.identityHashCode(IpcOtaManager.this));
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failures are only logged; the stored upgradeInfo is left as it was.
                L.d("IPCOTAManager", " s " + s + " s1 " + s1);
            }
        });

    }

    @Override
    public CameraUpgradeInfoBean getUpgradeInfo() {
        return upgradeInfo;
    }


    @Override
    public void release() {
        // Destroys the SDK OTA instance before dropping the singleton, so the next getInstance
        // creates a new OTA instance.
        if (ota != null) {
            ota.onDestroy();
        }
        setInstance(null);
    }
}
