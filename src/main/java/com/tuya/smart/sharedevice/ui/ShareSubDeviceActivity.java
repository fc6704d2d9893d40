package com.tuya.smart.sharedevice.ui;

import unnamed.BaseActivity2;

public class ShareSubDeviceActivity extends unnamed.BaseActivity2 {
}
