package com.tuya.smart.scene.edit.activity;

public class SmartAddActivity extends android.app.Activity {
}
