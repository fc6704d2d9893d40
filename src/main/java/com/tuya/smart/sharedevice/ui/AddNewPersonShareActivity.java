package com.tuya.smart.sharedevice.ui;

public class AddNewPersonShareActivity extends unnamed.BaseActivity2 {
}
