package com.tuya.smart.login.base.activity;

public class RegisterActivity extends unnamed.BaseActivity2 {
}
