/*
 * Inherits the whole result screen from DeviceBaseBindSuccessActivity and only supplies its
 * presenter.
 */
package com.tuya.smart.deviceconfig.auto.activity;

import com.tuya.smart.deviceconfig.base.activity.DeviceBaseBindSuccessActivity;

import unnamed.ActiveDeviceListPresenter;
import unnamed.BindSuccessPresenter;

/**
 * The result of adding found devices (extras "activeBeansJson": the added devices,
 * "unbindBeansJson": those that could not be added, both JSON), in its plainest form: the
 * after-pairing screen, its list read from those extras (ActiveDeviceListPresenter).
 */
public class FreeScanConfigCompleteActivity extends DeviceBaseBindSuccessActivity {
    /**
     * The activity is passed twice, as the presenter's context and as its view.
     */
    @Override
    protected BindSuccessPresenter createPresenter() {
        return new ActiveDeviceListPresenter(this, this);
    }
}
