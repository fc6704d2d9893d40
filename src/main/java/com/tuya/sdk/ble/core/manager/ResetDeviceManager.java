package com.tuya.sdk.ble.core.manager;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.bluetooth.ResetDeviceThread;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.List;

/**
 * Checks devices that advertise themselves as bound: one that no device of the account matches
 * has been reset away from its old owner and may be paired again. Checks from the scanner are
 * queued on a ResetDeviceThread, which moves such devices to the unbound list.
 */
public enum ResetDeviceManager {
    INSTANCE;

    public interface ResetCheckCallback {
        void onCheckResult(boolean isReset);
    }

    private ResetDeviceThread thread;

    private synchronized ResetDeviceThread getThread() {
        if (thread == null) {
            thread = new ResetDeviceThread();
            thread.setResetDeviceManager(this);
            thread.setDaemon(true);
            thread.start();
        }
        return thread;
    }

    public void checkDeviceForReset(BLEScanDevBean bean) {
        getThread().addDevice(bean, "scan");
    }

    public void checkDeviceForReset(final BLEScanDevBean bean, final ResetCheckCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Boolean reset = syncCheckDeviceForReset(bean);
                if (callback != null) {
                    callback.onCheckResult(reset != null && reset);
                }
            }
        }).start();
    }

    public Boolean syncCheckDeviceForReset(BLEScanDevBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.devUuId)) {
            return null;
        }
        List<DeviceRespBean> list = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
        for (DeviceRespBean respBean : list) {
            if (TextUtils.equals(respBean.getUuid(), bean.devUuId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the reset thread for its current device.
     */
    public void resetDevice() {
        String uuid = getThread().getDevUuid();
        BLEScanDevBean found = null;
        for (BLEScanDevBean bean : DeviceScanCache.INSTANCE.mBindDeviceList) {
            if (TextUtils.equals(bean.devUuId, uuid)) {
                found = bean;
            }
        }
        if (found != null && Boolean.TRUE.equals(syncCheckDeviceForReset(found))) {
            DeviceScanCache.INSTANCE.mBindDeviceList.remove(found);
            DeviceScanCache.INSTANCE.addNewScanDevBean(found, DeviceScanCache.INSTANCE.mUnbindDeviceList);
        }
    }
}
