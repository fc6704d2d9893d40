package com.tuya.smart.sharedevice.ui;

/**
 * Picks more devices to share with a share user (started by the share presenters).
 */
public class AddShareDevicesActivity extends unnamed.BaseActivity2 {
}
