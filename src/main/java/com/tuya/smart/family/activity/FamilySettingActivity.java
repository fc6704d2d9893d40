package com.tuya.smart.family.activity;

public class FamilySettingActivity extends unnamed.BaseActivity2 {
}
