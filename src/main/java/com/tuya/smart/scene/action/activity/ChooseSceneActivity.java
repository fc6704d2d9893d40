package com.tuya.smart.scene.action.activity;

public class ChooseSceneActivity {
}
