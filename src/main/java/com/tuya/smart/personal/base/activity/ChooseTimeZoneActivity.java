package com.tuya.smart.personal.base.activity;

import unnamed.BaseActivity2;

public class ChooseTimeZoneActivity extends unnamed.BaseActivity2 {
}
