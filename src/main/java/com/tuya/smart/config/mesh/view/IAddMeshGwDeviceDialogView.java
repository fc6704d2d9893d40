package com.tuya.smart.config.mesh.view;

import android.content.Intent;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

/** The add-mesh-gateway dialog: shows a step's page (a), ends with the result (devId, config_id). */
public interface IAddMeshGwDeviceDialogView {
    void a(BaseFragment fragment);

    void a(Intent result, boolean success);
}
