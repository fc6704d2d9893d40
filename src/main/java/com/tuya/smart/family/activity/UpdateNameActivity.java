package com.tuya.smart.family.activity;

public class UpdateNameActivity extends unnamed.BaseActivity2 {
}
