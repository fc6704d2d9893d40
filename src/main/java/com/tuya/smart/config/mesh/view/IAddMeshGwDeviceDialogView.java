/*
 * Two callbacks let a presenter swap the dialog's visible step and close it;
 * AddMeshGwDeviceDialogActivity implements both.
 */
package com.tuya.smart.config.mesh.view;

import android.content.Intent;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

/** The add-mesh-gateway dialog: shows a step's page (showPage), ends with the result (devId, config_id). */
public interface IAddMeshGwDeviceDialogView {
    void showPage(BaseFragment fragment);

    void finishWithResult(Intent result, boolean success);
}
