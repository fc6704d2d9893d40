package com.tuya.smart.sharedevice.ui;

import unnamed.BaseActivity2;

public class AddNewPersonShareActivity extends unnamed.BaseActivity2 {
}
