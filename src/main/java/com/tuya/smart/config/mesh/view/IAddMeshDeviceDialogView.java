package com.tuya.smart.config.mesh.view;

import android.content.Intent;

import com.tuya.smart.config.mesh.bean.MeshAddDeviceBean;

import java.util.List;

/**
 * The add-mesh-device dialog: lists the found devices with their state (a), shows that an add is
 * running (b), ends with the result (success_data: the added devIds, config_id).
 */
public interface IAddMeshDeviceDialogView {
    void a(List<MeshAddDeviceBean> devices);

    void b(boolean adding);

    void a(Intent result, boolean success);
}
