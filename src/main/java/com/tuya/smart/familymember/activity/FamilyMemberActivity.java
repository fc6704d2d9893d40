package com.tuya.smart.familymember.activity;

import unnamed.BaseActivity2;

public class FamilyMemberActivity extends unnamed.BaseActivity2 {
}
