package com.tuya.smart.login.base.activity;

import unnamed.BaseActivity2;

public class RegisterActivity extends unnamed.BaseActivity2 {
}
