package com.tuya.smart.personal.base.activity;

public class ChooseTimeZoneActivity extends unnamed.BaseActivity2 {
}
