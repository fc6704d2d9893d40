/*
 * Reuses the free-scan bind fragment unchanged except for its presenter, which is built from the
 * host activity and from this fragment passed in two roles.
 */
package com.tuya.smart.config.mesh.fragment;

import com.tuya.smart.deviceconfig.auto.fragment.FreeScanDeviceBindFragment;

import unnamed.BaseBindPresenter;
import unnamed.MeshBindDevicePresenter;

/**
 * Adding the found mesh devices through a mesh gateway (arguments: the Wi-Fi, token, mesh name and
 * found devices) with MeshBindDevicePresenter, which tells the outcome as code 1001 (added) or 1002.
 */
public class MeshBindDeviceFragment extends FreeScanDeviceBindFragment {
    @Override
    protected BaseBindPresenter createPresenter() {
        return new MeshBindDevicePresenter(getActivity(), this, this);
    }
}
