package com.tuya.smart.activator.bluescan.ui.activity;

import com.tuya.smart.deviceconfig.base.activity.DeviceBaseBindSuccessActivity;

/**
 * The devices a blue scan added (they are in DeviceCache): the after-pairing screen
 * (BindSuccessPresenter), which also starts the home's mesh clients for added mesh devices.
 */
public class BindDeviceSuccessActivity extends DeviceBaseBindSuccessActivity {
}
