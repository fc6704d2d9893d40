package com.tuya.smart.sharedevice.ui;

public class ShareSubDeviceActivity extends unnamed.BaseActivity2 {
}
