package com.tuya.smart.login_privacy.activity;

public class UserTipsActivity extends unnamed.BaseActivity2 {
}
