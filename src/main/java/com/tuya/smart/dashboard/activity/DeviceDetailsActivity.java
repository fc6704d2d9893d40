package com.tuya.smart.dashboard.activity;

import unnamed.BaseActivity2;

public class DeviceDetailsActivity extends unnamed.BaseActivity2 {
}
