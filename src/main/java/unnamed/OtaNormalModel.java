/*
 * Update model for one device that drives the SDK's over-the-air instance and relays its callbacks
 * to the control model as numeric status codes. Construction resolves the device bean and creates
 * the update instance, and bindListener must be called before results can arrive. startOta reports
 * 0 once the command is sent, or 10 with an error text when the device is offline. The callbacks
 * report 1 with progress, 2 on failure, 3 on success and 11 on timeout, each posted to the UI
 * thread. onDestroy detaches the listener and drops the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.newota.bean.OTAProgressBean;
import com.tuya.smart.panel.newota.view.IOTAView;
import com.tuya.smart.panel.newota.view.IUpdateInfoParse;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.List;

public class OtaNormalModel extends BaseOtaModel implements IOtaListener {
    /**
     * Null when the device is not in the local cache; in that case initBusiness creates neither
     * otaInstance nor business.
     */
    DeviceBean deviceBean;
    ITuyaOta otaInstance;

    public OtaNormalModel(Context context, SafeHandler safeHandler, String str, IOTAView.IOTAControlModel iOTAControlModel) {
        super(context, safeHandler, str, iOTAControlModel);
        // The base constructor already ran this override once with devId set, and this second call
        // replaces deviceBean, otaInstance and business. These fields must stay without
        // initializers, because an initializer runs after the base constructor and would wipe what
        // the first call set.
        initBusiness();
    }

    public OtaNormalModel(Context context, String str) {
        super(context, str);
        // Same second initialization as the other constructor; controlModel stays null here until
        // setControlModel is called.
        initBusiness();
    }

    /**
     * Zigbee sub-devices need an instance addressed by mesh id and node id as well as device id;
     * other devices are addressed by device id alone.
     */
    @Override
    public void initBusiness() {
        this.deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(this.devId);
        if (this.deviceBean == null) {
            L.d("OTANormalModel", "devicebean == null");
        } else {
            if (this.deviceBean.isZigBeeSubDev()) {
                this.otaInstance = TuyaHomeSdk.newOTAInstance(this.deviceBean.getMeshId(), this.devId, this.deviceBean.getNodeId());
            } else {
                this.otaInstance = TuyaHomeSdk.newOTAInstance(this.devId);
            }
            this.business = new UpgradeBusiness();
        }
    }

    /**
     * Registers this model as the update listener; without it the instance has no listener to call
     * the methods below.
     */
    @Override
    public void bindListener() {
        ITuyaOta iTuyaOta = this.otaInstance;
        if (iTuyaOta != null) {
            iTuyaOta.setOtaListener(this);
        }
    }

    public void setControlModel(IOTAView.IOTAControlModel iOTAControlModel) {
        this.controlModel = iOTAControlModel;
    }

    /**
     * Does nothing, not even a callback, when otaInstance is null. A null parser is allowed and
     * simply drops the result.
     */
    @Override
    public void getOtaInfo(final IUpdateInfoParse iUpdateInfoParse) {
        ITuyaOta iTuyaOta = this.otaInstance;
        if (iTuyaOta != null) {
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    if (iUpdateInfoParse != null) {
                        iUpdateInfoParse.onReceivedInfo(list);
                    }
                }

                @Override
                public void onFailure(String str, String str2) {
                    if (iUpdateInfoParse != null) {
                        iUpdateInfoParse.onError(str, str2);
                    }
                }
            });
        }
    }

    @Override
    public void startOta() {
        // Online state is judged only by the cached cloud flag. Offline dual-mode Bluetooth
        // devices with Wi-Fi get their own network-error text.
        if (isDeviceOnline()) {
            this.otaInstance.startOta();
            if (this.controlModel != null) {
                // Status 0 is sent right after the start call, before any progress. -1 is passed
                // where the callbacks pass a firmware type.
                this.controlModel.onStatusChanged(0, -1, this.devId, null);
            }
        } else if (this.controlModel != null) {
            if (isBluetoothWithWifi()) {
                this.controlModel.onStatusChanged(10, -1, this.devId, new Result(null, this.mContext.getString(R.string.dualmode_equipment_network_error)));
            } else {
                this.controlModel.onStatusChanged(10, -1, this.devId, new Result(null, this.mContext.getString(R.string.equipment_network_error)));
            }
        }
    }

    /**
     * SDK callbacks are posted to the UI thread, which requires mContext to be an Activity.
     * controlModel is read inside the Runnable, so a model destroyed in between is skipped.
     */
    @Override
    public void onSuccess(final int i) {
        L.d("OTANormalModel", "ota onsuccess type:" + i);
        ((Activity) this.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (OtaNormalModel.this.controlModel != null) {
                    OtaNormalModel.this.controlModel.onStatusChanged(3, i, OtaNormalModel.this.devId, null);
                }
            }
        });
    }

    @Override
    public void onFailure(final int i, String str, String str2) {
        L.d("OTANormalModel", "ota failed type:" + i);
        ((Activity) this.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (OtaNormalModel.this.controlModel != null) {
                    OtaNormalModel.this.controlModel.onStatusChanged(2, i, OtaNormalModel.this.devId, null);
                }
            }
        });
    }

    /**
     * Works like onFailure, but the error title and text reach the control model as a Result.
     */
    @Override
    public void onFailureWithText(final int i, String str, final OTAErrorMessageBean oTAErrorMessageBean) {
        L.d("OTANormalModel", "ota failed type:" + i);
        ((Activity) this.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (OtaNormalModel.this.controlModel != null) {
                    OtaNormalModel.this.controlModel.onStatusChanged(2, i, OtaNormalModel.this.devId, new Result(oTAErrorMessageBean.getTitle(), oTAErrorMessageBean.getText()));
                }
            }
        });
    }

    /**
     * i is the firmware type, and i2 is the progress value, boxed as the status payload.
     */
    @Override
    public void onProgress(final int i, final int i2) {
        L.d("OTANormalModel", "ota onsuccess progress:" + i2);
        ((Activity) this.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (OtaNormalModel.this.controlModel != null) {
                    OtaNormalModel.this.controlModel.onStatusChanged(1, i, OtaNormalModel.this.devId, Integer.valueOf(i2));
                }
            }
        });
    }

    @Override
    public void onTimeout(final int i) {
        L.d("OTANormalModel", "ota ontimeout");
        ((Activity) this.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (OtaNormalModel.this.controlModel != null) {
                    OtaNormalModel.this.controlModel.onStatusChanged(11, i, OtaNormalModel.this.devId, null);
                }
            }
        });
    }

    /**
     * A missing cached bean counts as offline.
     */
    private boolean isDeviceOnline() {
        if (this.deviceBean == null || !this.deviceBean.isCloudOnline()) {
            return false;
        }
        return true;
    }

    /**
     * True only for a Bluetooth device whose product reports Wi-Fi; a missing bean or product
     * gives false.
     */
    private boolean isBluetoothWithWifi() {
        if (this.deviceBean == null || !this.deviceBean.isBluetooth() || this.deviceBean.getProductBean() == null || !this.deviceBean.getProductBean().hasWifi()) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mHandler = null;
        // The listener is removed before the instance is destroyed, and controlModel is nulled, so
        // UI-thread Runnables still queued find nothing to notify.
        if (this.otaInstance != null) {
            this.otaInstance.setOtaListener(null);
            this.otaInstance.onDestroy();
        }
        this.controlModel = null;
        this.otaInstance = null;
    }

    /**
     * Asks the server for update progress of one firmware type of a device, and maps the response
     * the same way getRssiInfo does.
     */
    public void getUpgradeProcessInfo(String str, int i, final ITuyaResultCallback<OTAProgressBean> iTuyaResultCallback) {
        this.business.getUpgradeProcess(str, i, new Business.ResultListener<OTAProgressBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, OTAProgressBean oTAProgressBean, String str) {
                handleFailure(businessResponse, oTAProgressBean, str);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, OTAProgressBean oTAProgressBean, String str) {
                handleSuccess(businessResponse, oTAProgressBean, str);
            }

            public void handleFailure(BusinessResponse businessResponse, OTAProgressBean oTAProgressBean, String str) {
                iTuyaResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            public void handleSuccess(BusinessResponse businessResponse, OTAProgressBean oTAProgressBean, String str) {
                iTuyaResultCallback.onSuccess(oTAProgressBean);
            }
        });
    }

    /**
     * Reads the automatic-upgrade switch; with no update instance, the callback is never called.
     */
    public void getAutoUpgradeState(final ITuyaDataCallback<Integer> iTuyaDataCallback) {
        ITuyaOta iTuyaOta = this.otaInstance;
        if (iTuyaOta != null) {
            iTuyaOta.getAutoUpgradeSwitchState(new ITuyaDataCallback<Integer>() {
                @Override
                public void onSuccess(Integer num) {
                    notifySuccess(num);
                }

                public void notifySuccess(Integer num) {
                    if (iTuyaDataCallback != null) {
                        iTuyaDataCallback.onSuccess(num);
                    }
                }

                @Override
                public void onError(String str, String str2) {
                    if (iTuyaDataCallback != null) {
                        iTuyaDataCallback.onError(str, str2);
                    }
                }
            });
        }
    }

    /**
     * Sets the automatic-upgrade switch to i; like the getter, it skips the reply when the
     * instance or the callback is null.
     */
    public void setAutoUpgradeState(int i, final IResultCallback iResultCallback) {
        ITuyaOta iTuyaOta = this.otaInstance;
        if (iTuyaOta != null) {
            iTuyaOta.changeAutoUpgradeSwitchState(i, new IResultCallback() {
                @Override
                public void onError(String str, String str2) {
                    if (iResultCallback != null) {
                        iResultCallback.onError(str, str2);
                    }
                }

                @Override
                public void onSuccess() {
                    if (iResultCallback != null) {
                        iResultCallback.onSuccess();
                    }
                }
            });
        }
    }
}
