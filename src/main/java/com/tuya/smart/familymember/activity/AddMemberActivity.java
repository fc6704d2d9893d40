package com.tuya.smart.familymember.activity;

import unnamed.BaseActivity2;

public class AddMemberActivity extends unnamed.BaseActivity2 {
}
