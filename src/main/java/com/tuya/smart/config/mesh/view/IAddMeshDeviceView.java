package com.tuya.smart.config.mesh.view;

import android.content.Intent;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.List;

import unnamed.MeshBindEvent;

/** The add-mesh-devices screen as AddMeshDevicePresenter drives it. */
public interface IAddMeshDeviceView {
    /** The home's mesh is ready (true) or could not be made. */
    void onMeshReady(boolean meshReady);

    /** Whether the scanning progress shows. */
    void showScanning(boolean scanning);

    /** The devices added so far (device or UI beans); null redraws what is shown. */
    void showDevices(List devices);

    /** The added devices under a title ("3/5"); a null list redraws what is shown. */
    void showDevices(List devices, String title);

    /** Leaves the screen with the result. */
    void finishWithResult(Intent result, boolean success);

    /** Hides the scanning page (a config page or the result follows). */
    void hideScanPage();

    /** Shows a step's page. */
    void showPage(BaseFragment fragment);

    /** A device asks to be bound. */
    void onBindRequest(MeshBindEvent event);

    /** The bind request was answered. */
    void onBindAnswered();
}
