package com.tuya.smart.scene.edit.activity;

public class SceneZigbeeValidateActivity {
}
