package com.tuya.smart.scene.edit.activity;

public class ManualAddActivity extends android.app.Activity {
}
