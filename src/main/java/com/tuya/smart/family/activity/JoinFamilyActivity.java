package com.tuya.smart.family.activity;

public class JoinFamilyActivity extends unnamed.BaseActivity2 {
}
