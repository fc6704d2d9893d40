package com.tuya.smart.migration.activity;

public class MigrationResultActivity extends unnamed.BaseActivity2 {
}
