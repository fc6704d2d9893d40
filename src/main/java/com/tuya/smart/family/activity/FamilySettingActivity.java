package com.tuya.smart.family.activity;

import unnamed.BaseActivity2;

public class FamilySettingActivity extends unnamed.BaseActivity2 {
}
