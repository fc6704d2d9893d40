package com.tuya.smart.family.activity;

import unnamed.BaseActivity2;

public class AddFamilyActivity extends unnamed.BaseActivity2 {
}
