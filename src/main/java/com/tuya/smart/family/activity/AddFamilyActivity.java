package com.tuya.smart.family.activity;

public class AddFamilyActivity extends unnamed.BaseActivity2 {
}
