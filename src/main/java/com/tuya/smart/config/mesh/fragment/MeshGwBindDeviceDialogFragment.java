package com.tuya.smart.config.mesh.fragment;

/** MeshBindDeviceFragment as the add-mesh-gateway dialog shows it. */
public class MeshGwBindDeviceDialogFragment extends MeshBindDeviceFragment {
}
