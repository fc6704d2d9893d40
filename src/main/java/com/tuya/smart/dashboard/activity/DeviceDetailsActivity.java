package com.tuya.smart.dashboard.activity;

public class DeviceDetailsActivity extends unnamed.BaseActivity2 {
}
