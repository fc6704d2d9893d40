/*
 * syncCheckDeviceForReset makes the decision. It searches the account's device records for the
 * uuid first and asks the cloud only when none matches; the request runs on its own thread while
 * the caller waits on a latch for at most CHECK_TIMEOUT_MS. Checks from the scanner go through one
 * lazily started daemon ResetDeviceThread, which calls back resetDevice. Callers who need the
 * answer use the callback overload, which runs the check on a new thread.
 */
package com.tuya.sdk.ble.core.manager;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.bluetooth.ResetDeviceThread;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks devices that advertise themselves as bound: one that neither the account nor the cloud
 * holds a binding of has been reset away from its old owner and may be paired again. Checks from the scanner are
 * queued on a ResetDeviceThread, which moves such devices to the unbound list.
 */
public enum ResetDeviceManager {
    INSTANCE;

    public interface ResetCheckCallback {
        void onCheckResult(boolean isReset);
    }

    /** Cloud API: whether a device uuid is bound to an account (result true/false). */
    public static final String API_BIND_STATUS = "tuya.m.device.ble.bind.status";
    /**
     * The longest time the calling thread waits for the cloud; an answer that arrives later is no
     * longer read.
     */
    public static final long CHECK_TIMEOUT_MS = 5000L;

    private ResetDeviceThread thread;

    /**
     * It is synchronized so that concurrent first calls start only one thread. The thread is a
     * daemon, so it does not keep the process alive.
     */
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
                    // A null result (no uuid, or no cloud answer) is reported as not reset.
                    callback.onCheckResult(reset != null && reset);
                }
            }
        }).start();
    }

    /**
     * Whether a device that advertises itself as bound was reset: the account holds no device with
     * its uuid and the cloud knows no binding of it. Waits up to CHECK_TIMEOUT_MS for the cloud; null
     * when there is no answer.
     */
    public Boolean syncCheckDeviceForReset(BLEScanDevBean bean) {
        // Returns null when there is no uuid to look up; callers read null as unknown, and
        // resetDevice moves nothing on it.
        if (bean == null || TextUtils.isEmpty(bean.devUuId)) {
            return null;
        }
        List<DeviceRespBean> list = ModuleBusiness.INSTANCE.getDeviceRespBeanList();
        // If the account already holds this uuid, the device is still bound, and the answer is
        // false with no network call.
        for (DeviceRespBean respBean : list) {
            if (TextUtils.equals(respBean.getUuid(), bean.devUuId)) {
                return false;
            }
        }
        final ApiParams params = new ApiParams(API_BIND_STATUS, "1.0");
        params.putPostData("uuid", bean.devUuId);
        final AtomicReference<Boolean> answer = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // syncRequest blocks, so it runs on its own thread while the caller waits on the
                // latch with a timeout.
                BusinessResult<Boolean> result = new Business().syncRequest(params, Boolean.class);
                if (result.getBizResponse().isSuccess() && result.getBizResult() != null) {
                    // The cloud answers whether the device is bound, and reset is the negation:
                    // bound false gives true. A failed or empty response leaves answer null.
                    answer.set(!result.getBizResult());
                }
                // Counted down whether the response succeeded or not, so the waiter is released as
                // soon as the request returns.
                latch.countDown();
            }
        }).start();
        try {
            latch.await(CHECK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns whatever answer holds at that
            // moment.
            Thread.currentThread().interrupt();
        }
        return answer.get();
    }

    /**
     * Runs on the reset thread for its current device.
     */
    public void resetDevice() {
        // This is the reset thread's current uuid. The bind list is searched for its bean, and if
        // several beans match, the last one wins.
        String uuid = getThread().getDevUuid();
        BLEScanDevBean found = null;
        for (BLEScanDevBean bean : DeviceScanCache.INSTANCE.mBindDeviceList) {
            if (TextUtils.equals(bean.devUuId, uuid)) {
                found = bean;
            }
        }
        // Only a definite true moves the device, while false or null leaves it in the bind list.
        // The move is remove-then-add, so for a moment the device is in neither list.
        if (found != null && Boolean.TRUE.equals(syncCheckDeviceForReset(found))) {
            DeviceScanCache.INSTANCE.mBindDeviceList.remove(found);
            DeviceScanCache.INSTANCE.addNewScanDevBean(found, DeviceScanCache.INSTANCE.mUnbindDeviceList);
        }
    }
}
