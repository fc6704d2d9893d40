package com.tuya.smart.familymember.activity;

public class AddMemberActivity extends unnamed.BaseActivity2 {
}
