package com.tuya.smart.familymember.activity;

public class FamilyMemberActivity extends unnamed.BaseActivity2 {
}
