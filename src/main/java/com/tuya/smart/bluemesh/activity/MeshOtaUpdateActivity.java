/*
 * Reuses the OTA update page and supplies its ITuyaOta through newOta, built from the intent's
 * meshId and devId and the device's node id.
 */
package com.tuya.smart.bluemesh.activity;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.OtaNormalPresenter;

/**
 * Firmware update page of a mesh sub-device: the update of extra "devId" runs through its mesh
 * (extra "meshId") and node.
 */
public class MeshOtaUpdateActivity extends OTAUpdateActivity {

    /**
     * Started from an activity, so no new-task flag is needed; isFromPanel is passed through for
     * the base page.
     */
    public static void start(Activity activity, String devId, String meshId, boolean fromPanel) {
        Intent intent = new Intent(activity, MeshOtaUpdateActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("meshId", meshId);
        intent.putExtra("isFromPanel", fromPanel);
        activity.startActivity(intent);
    }

    /** The mesh update runs on the node's ITuyaOta, without the OTA presenter. */
    @Override
    protected OtaNormalPresenter createPresenter() {
        return null;
    }

    @Override
    protected ITuyaOta newOta() {
        String devId = getIntent().getStringExtra("devId");
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // A devId the cache does not know yields a null node id rather than stopping; meshId is
        // taken straight from the extra.
        return TuyaHomeSdk.newOTAInstance(getIntent().getStringExtra("meshId"), devId,
                device == null ? null : device.getNodeId());
    }
}
