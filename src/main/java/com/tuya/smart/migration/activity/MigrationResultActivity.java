package com.tuya.smart.migration.activity;

import unnamed.BaseActivity2;

public class MigrationResultActivity extends unnamed.BaseActivity2 {
}
