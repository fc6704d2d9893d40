/*
 * Supplies BleFreeScanPresenter to the base binding page. a() turns the outcome into the
 * activity's OK result and then finishes.
 */
package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;

import unnamed.BaseBindPresenter;
import unnamed.BleFreeScanPresenter;

/**
 * Binding a single BLE device (argument "configId": its uuid) through BleFreeScanPresenter; the
 * outcome goes back to the calling screen (the added device, or the refusal's code and device).
 */
public class FreeScanBleDeviceBindFragment extends FreeScanDeviceBindFragment {
    @Override
    protected BaseBindPresenter createPresenter() {
        // Without arguments the presenter gets a null config id instead of this line throwing.
        String configId = getArguments() == null ? null : getArguments().getString("configId");
        return new BleFreeScanPresenter(getActivity(), this, this, configId);
    }

    /** The device was added (its name and id) or the cloud refused it (the limit entry). */
    public void a(boolean success, String name, String configId, String devId, TyDeviceActiveLimitBean limitBean) {
        // Success carries the new device's id and name. Failure carries the limit entry's code,
        // message and icon plus the device id and name, so limitBean must be non-null whenever
        // success is false.
        Intent intent = new Intent();
        // what the search page that opened it reads (SearchConfigPresenter2, request 4101)
        if (success) {
            intent.putExtra("key_deviceId", devId);
            intent.putExtra("key_deviceName", name);
        } else {
            intent.putExtra("key_error_code", limitBean.getErrorCode());
            intent.putExtra("key_error_msg", limitBean.getErrorMsg());
            intent.putExtra("key_error_devId", devId);
            intent.putExtra("key_error_iconUrl", limitBean.getIconUrl());
            intent.putExtra("key_error_name", name);
        }
        Activity activity = getActivity();
        // A detached fragment has no activity to answer through, but the finish call still runs.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        finishActivity();
    }
}
