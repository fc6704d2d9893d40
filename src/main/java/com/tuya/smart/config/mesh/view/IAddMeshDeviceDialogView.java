/*
 * Callbacks a presenter uses to drive the add dialog; AddMeshDeviceDialogActivity implements them.
 */
package com.tuya.smart.config.mesh.view;

import android.content.Intent;

import com.tuya.smart.config.mesh.bean.MeshAddDeviceBean;

import java.util.List;

/**
 * The add-mesh-device dialog: lists the found devices with their state (showDevices), shows that an add is
 * running (showAdding), ends with the result (success_data: the added devIds, config_id).
 */
public interface IAddMeshDeviceDialogView {
    void showDevices(List<MeshAddDeviceBean> devices);

    /**
     * In the activity, true makes row taps do nothing until false comes.
     */
    void showAdding(boolean adding);

    void finishWithResult(Intent result, boolean success);
}
