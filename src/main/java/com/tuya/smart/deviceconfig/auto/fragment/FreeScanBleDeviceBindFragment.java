package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;

import unnamed.BaseBindPresenter;
import unnamed.BleFreeScanPresenter;

/**
 * Binding a single BLE device (argument "configId": its uuid) through BleFreeScanPresenter; the
 * outcome goes back to the calling screen as configId/configStatus.
 */
public class FreeScanBleDeviceBindFragment extends FreeScanDeviceBindFragment {
    @Override
    protected BaseBindPresenter createPresenter() {
        String configId = getArguments() == null ? null : getArguments().getString("configId");
        return new BleFreeScanPresenter(getActivity(), this, this, configId);
    }

    /** The device was added (its name and id) or the cloud refused it (the limit entry). */
    public void a(boolean success, String name, String configId, String devId, TyDeviceActiveLimitBean limitBean) {
        Intent intent = new Intent();
        intent.putExtra("configId", configId);
        intent.putExtra("configStatus", success);
        intent.putExtra("devId", devId);
        intent.putExtra("name", name);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        finishActivity();
    }
}
