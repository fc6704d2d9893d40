package com.tuya.smart.family.activity;

import unnamed.BaseActivity2;

public class JoinFamilyActivity extends unnamed.BaseActivity2 {
}
